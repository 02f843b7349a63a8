/*
 * Action that makes the reducer reset the sharing campaign to null.
 */
package upcoming.campaigns

object ClearSharingCampaign: CampaignAction()
