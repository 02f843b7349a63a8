/*
 * Declares Rx-based storage operations for campaign entities: bulk and single inserts, deletion by
 * a timestamp cutoff, and a lookup by slug.
 */
package app.recentlyviewed2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface RecentlyViewedCampaignStorage {
    fun insertCampaigns(campaigns: List<RecentlyViewedCampaignEntity>): Completable

    fun deleteExpiredCampaigns(nowTimeStamp: Long): Completable

    fun insertCampaign(campaign: RecentlyViewedCampaignEntity): Completable

    fun isCampaignStored(campaignSlug: String): Single<Boolean>
}
