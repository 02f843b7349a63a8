/*
 * RxJava contract for storing recently viewed products: insert, paged observation joined with
 * campaigns, trimming, lookup by SKU, counting and deletion.
 */
package de.draveria.android.data.product

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface RecentlyViewedProductsDao {

    fun insertProduct(recentlyViewedProductEntity: RecentlyViewedProductEntity): Single<Long>

    fun observeProducts(
        timestamp: Long,
        limit: Int,
        offset: Int
    ): Flowable<List<RecentlyViewedProductAndCampaign>>

    fun dropProductsOutOfLimit(limit: Long = PRODUCT_LIMIT): Completable

    fun hasProduct(sku: String): Single<Boolean>

    fun getCount(): Single<Int>

    fun clear(): Completable

    fun deleteById(id: Long): Completable

    /**
     * PRODUCT_LIMIT is the default for dropProductsOutOfLimit, so callers that pass no limit trim
     * to 199.
     */
    companion object {
        const val PRODUCT_LIMIT = 199L
    }
}
