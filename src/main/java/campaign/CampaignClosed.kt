/*
 * Stateless singleton CampaignAction that signals the campaign being closed.
 */
package campaign

object CampaignClosed : CampaignAction()
