package app.recentlyviewed2

import io.reactivex.rxjava3.core.Completable as a_2
import io.reactivex.rxjava3.core.Single as r_2

/**
 * Variant entities are tied to their product through parentSku.
 */
interface RecentlyViewedVariantStorage {
    fun insertVariants(varians: List<RecentlyViewedProductVariantEntity>): r_2<List<Long>>
    fun deleteVariant(skuItemToDelete: String): a_2
    fun clear(): a_2
}
