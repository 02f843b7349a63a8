/*
 * Stateless singleton action asking for the campaign screen to be refreshed.
 */
package campaign

object RefreshRequested : CampaignAction()
