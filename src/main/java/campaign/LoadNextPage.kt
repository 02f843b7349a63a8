/*
 * Payload-free action; the reducer sets expired true only for this one.
 */
package campaign

object LoadNextPage : CampaignAction()
