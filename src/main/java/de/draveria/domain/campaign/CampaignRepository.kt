/*
 * Contract for reading campaign data: each read returns an RxJava Single, and clearing the cache
 * returns a Completable. Details can be fetched by slug or by URL, and both calls take a non-null
 * nextPage string that the use cases pass through unchanged.
 */
package de.draveria.domain.campaign

import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.CampaignDetails
import de.draveria.domain.entities.campaign.CurrentCampaigns
import io.reactivex.Completable
import io.reactivex.Single

interface CampaignRepository {
    fun getCampaign(slug: String, campaignToBeTriggered: String?): Single<Campaign>
    fun isCampaignAvailable(slug: String): Single<Boolean>
    fun getCurrentCampaigns(): Single<CurrentCampaigns>
    fun getCampaignDetails(slug: String, nextPage: String): Single<CampaignDetails>
    fun getCampaignDetailsByUrl(url: String, nextPage: String): Single<CampaignDetails>
    fun clearCache(): Completable
}
