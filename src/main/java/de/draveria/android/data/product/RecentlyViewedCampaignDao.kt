/*
 * Contract for storing recently viewed campaigns as RxJava streams: insert, trim to a count limit,
 * and check presence by slug.
 */
package de.draveria.android.data.product

import io.reactivex.Completable
import io.reactivex.Single

interface RecentlyViewedCampaignDao {
    fun insertCampaign(recentlyViewedCampaignEntity: RecentlyViewedCampaignEntity): Completable

    fun dropCampaignsOutOfLimit(limit: Long): Completable

    fun hasCampaign(slug: String): Single<Boolean>
}
