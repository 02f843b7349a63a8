package app.recentlyviewed2

import io.reactivex.rxjava3.core.Completable as a_2
import io.reactivex.rxjava3.core.Single as r_2

/**
 * Storage for campaign entities, looked up by their slug string.
 */
interface RecentlyViewedCampaignStorage {
    fun insertCampaigns(campaigns: List<RecentlyViewedCampaignEntity>): a_2

    fun deleteExpiredCampaigns(nowTimeStamp: Long): a_2

    fun insertCampaign(campaign: RecentlyViewedCampaignEntity): a_2

    fun isCampaignStored(campaignSlug: String): r_2<Boolean>
}
