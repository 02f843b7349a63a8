/*
 * Starts a load: the reducer sets loading and clears the blocking error.
 */
package upcoming.campaigns

data class GetWelmeLinData(val isFromRefresh: Boolean = false): CampaignAction()
