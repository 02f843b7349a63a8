/*
 * Payload-free action; the reducer sets notStarted true only for this one.
 */
package campaign

object LoadMore : CampaignAction()
