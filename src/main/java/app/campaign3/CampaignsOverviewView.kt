/*
 * Contract for the campaigns overview screen: showing a campaign, a campaign with a position, or
 * campaign details.
 */
package app.campaign3

import app.content.BaseView
import app.overview.OverviewListener
import de.draveria.domain.entities.campaign.Campaign

interface CampaignsOverviewView : OverviewListener, BaseView, PromoSliderRowListener {
    fun showCampaign(campaign: Campaign)

    fun showCampaignPosition(campaignPositionPair: Pair<Campaign, Int>)

    fun showCampaignDetails(campaign: Campaign)
}
