package campaign

import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.CampaignDetails
import de.draveria.domain.entities.campaign.CurrentCampaigns
import io.reactivex.rxjava3.core.Completable as a_2
import io.reactivex.rxjava3.core.Single as r_2

/**
 * Sorting is passed as a plain string here, not as Sorting. getCampaign takes the URL key first
 * and the targeted campaign second.
 */
interface CampaignRepository {
    fun getCurrentCampaigns(): r_2<CurrentCampaigns>
    fun getCampaign(urlKey: String, targetedCampaign: String): r_2<Campaign>
    fun getCampaignDetailsBySlug(slug: String, sorting: String): r_2<CampaignDetails>
    fun getCampaignDetailsByUrl(url: String, sorting: String): r_2<CampaignDetails>
    fun clearCache(): a_2

    fun isCampaignSubscribed(campaignSlug: String): r_2<Boolean>
}
