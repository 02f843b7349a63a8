/*
 * Action that requests a campaign by slug, with an optional position and flags.
 */
package campaign

data class GetCampaign(
    val slug: String,
    val position: Int? = null,
    val targetedCampaign: String? = null,
    val fromSlider: Boolean = false,
    val shouldTrackScreen: Boolean = true,
    val skipRefreshProducts: Boolean = false
) :
    CampaignAction()
