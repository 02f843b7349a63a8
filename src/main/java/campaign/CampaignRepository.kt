/*
 * Data-source contract for campaigns, called by the use cases in this package. Each read returns
 * an RxJava Single that emits one result or an error. clearCache returns a Completable that only
 * reports success or failure.
 */
package campaign

import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.CampaignDetails
import de.draveria.domain.entities.campaign.CurrentCampaigns
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface CampaignRepository {
    fun getCurrentCampaigns(): Single<CurrentCampaigns>
    fun getCampaign(urlKey: String, targetedCampaign: String): Single<Campaign>
    fun getCampaignDetailsBySlug(slug: String, sorting: String): Single<CampaignDetails>
    fun getCampaignDetailsByUrl(url: String, sorting: String): Single<CampaignDetails>
    fun clearCache(): Completable

    /**
     * Emits whether the campaign with the given slug is subscribed, as a single Boolean.
     */
    fun isCampaignSubscribed(campaignSlug: String): Single<Boolean>
}
