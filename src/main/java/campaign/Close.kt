/*
 * Payload-free action that the reducer matches in no case, so only its default branches apply.
 */
package campaign

object Close : CampaignAction()
