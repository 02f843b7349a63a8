/*
 * Declares Rx-based storage operations for variant entities: a bulk insert that yields Long
 * values, deletion by SKU, and a clear operation.
 */
package app.recentlyviewed2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface RecentlyViewedVariantStorage {
    fun insertVariants(varians: List<RecentlyViewedProductVariantEntity>): Single<List<Long>>
    fun deleteVariant(skuItemToDelete: String): Completable
    fun clear(): Completable
}
