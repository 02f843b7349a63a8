/*
 * Load request; the reducer sets loading true while it is the latest action.
 */
package app.home.section

data class GetCurrentCampaigns(
    val isFromRefresh: Boolean = false
) : CurrentCampaignsAction()
