/*
 * Stateless singleton action asking to share the current campaign.
 */
package campaign

object ShareRequested : CampaignAction()
