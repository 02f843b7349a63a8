/*
 * Declares the Rx contract for stored recently viewed product rows: writes and deletes complete or
 * fail, reads emit once, and list reads pair each product with its campaign.
 */
package app.recentlyviewed2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface RecentlyViewedProductDao {

    fun remove(skuItemToDelete: String): Completable

    fun insertProduct(product: RecentlyViewedProductEntity): Single<Long>

    fun insertProducts(products: List<RecentlyViewedProductEntity>): Single<List<Long>>

    /**
     * The default of 199 is one below the repository's MAX_PRODUCTS_COUNT of 200.
     */
    fun dropProductsOutOfLimit(limit: Long = 199): Completable

    fun existsBySku(sku: String): Single<Boolean>

    fun getEntriesSince(nowTimeStamp: Long): Single<List<RecentlyViewedProductAndCampaign>>

    fun deleteOlderThan(nowTimeStamp: Long): Completable

    fun clear(): Completable

    fun getCount(): Single<Int>
}
