/*
 * Fetches product details from the remote API and keeps a capped local history of recently viewed
 * products. Both fetch paths map the response metadata with the given geography slug and turn a
 * missing product or an unsuccessful response into an error. Recording a view checks the product
 * and each variant SKU against the stored history, and stores the entry under the first SKU
 * already found there. Every insert first checks the row count and trims the store once it reaches
 * MAX_SAVED_RECENTLY_VIEWED. Expiry, view timestamps and chunk queries all take their time from
 * the injected TimeProvider.
 */
package de.draveria.android.data.product

import de.draveria.android.data.retrofit.ApiClient
import de.draveria.domain.entities.product.Product
import de.draveria.domain.entities.product.RecentlyViewedProductsData
import de.draveria.domain.product.ProductEmptyException
import de.draveria.domain.product.ProductRepository
import time.TimeProvider
import io.reactivex.Completable
import io.reactivex.Single

class WwProductRepository(
    private val apiClient: ApiClient,
    private val recentlyViewedProductsDao: RecentlyViewedProductsDao,
    private val timeProvider: TimeProvider
) : ProductRepository {

    override fun getProduct(
        sku: String,
        productsDetailsUrl: String?,
        wordSlug: String
    ): Single<Product> =
        apiClient.apiInterface.getProductDetailBySku(sku, productsDetailsUrl).flatMap { response ->
            val product = response.metadata?.map(geography = wordSlug)
            // The null check comes first, so a response with no metadata yields
            // ProductEmptyException even when success is false.
            when {
                product == null -> Single.error(ProductEmptyException())
                !response.success -> Single.error(IllegalArgumentException("Product response cant be null"))
                else -> Single.just(product)
            }
        }

    override fun getProductByUrl(
        url: String,
        productsDetailsUrl: String?,
        wordSlug: String
    ): Single<Product> =
        apiClient.apiInterface.getProductDetail(url, productsDetailsUrl).flatMap { response ->
            val product = response.metadata?.map(geography = wordSlug)
            // Same order as getProduct: empty metadata wins over an unsuccessful response.
            when {
                product == null -> Single.error(ProductEmptyException())
                !response.success -> Single.error(IllegalArgumentException("Product response cant be null"))
                else -> Single.just(product)
            }
        }

    /**
     * Passes the current time to the DAO delete; which rows count as expired is decided by that
     * query.
     */
    override fun removeExpired(): Completable =
        recentlyViewedProductsDao.deleteById(timeProvider.now())

    override fun markProductAsRecentlyViewed(
        product: Product,
        campaignSlug: String
    ): Completable {
        // Missing optional fields become empty strings or 0f, and the image falls back from the
        // first image URL to imageHighRes.
        val entity = RecentlyViewedProductEntity(
            name = product.name,
            brandName = product.brandNameForThemeCampaigns.orEmpty(),
            sku = product.sku,
            hasStandardPriceType = product.hasStandardPriceType,
            originalPriceFormatted = product.originalPriceFormatted.orEmpty(),
            originalPrice = product.originalPrice ?: 0f,
            priceFormatted = product.priceFormatted.orEmpty(),
            basePrice = product.basePrice.orEmpty(),
            imageUrl = product.images.firstOrNull()?.url ?: product.imageHighRes.orEmpty(),
            lastViewTimeInMillis = timeProvider.now(),
            campaignSlug = campaignSlug
        )
        // The product is appended after its variants, so the first stored match follows variant
        // order. For example, with variants A, B and product P, where B and P are already stored,
        // the entity is saved under B.
        val singles = (product.variants + product)
            .map { it.sku }
            .map { recentlyViewedProductsDao.hasProduct(it).map { has -> it to has } }
        // Zip waits for every hasProduct lookup, and its combiner receives an Object array, hence
        // the cast back to pairs.
        return Single
            .zip(singles) { resultArray ->
                @Suppress("UNCHECKED_CAST")
                resultArray.map { it as Pair<String, Boolean> }
            }
            .flatMapCompletable { skuToHasMap ->
                skuToHasMap.find { it.second }
                    ?.let { it.first }
                    ?.let {
                        insertEntity(entity.copy(sku = it))
                    } ?: insertEntity(entity)
            }
    }

    /**
     * Takes one emission of the observed query and pairs it with the total count. The returned
     * next offset is offset plus items returned, so offset 20 with 15 items gives 35.
     */
    override fun getRecentlyViewedProductsChunk(
        offset: Int,
        limit: Int
    ): Single<RecentlyViewedProductsData> = recentlyViewedProductsDao.observeProducts(
        removeOldProductsAfterTs = timeProvider.now(),
        offset = offset,
        limit = limit
    ).map { list -> list.map { it.recentlyViewedProduct.toRecentlyViewedProduct(it.campaignEntity) } }
        .firstOrError()
        .zipWith(recentlyViewedProductsDao.getCount()) { products, count ->
            RecentlyViewedProductsData(products, offset + products.size, count)
        }

    override fun hasAtLeastOneRecentlyViewedProduct(): Single<Boolean> =
        recentlyViewedProductsDao.getCount().map { it > 0 }


    /**
     * The count is checked before inserting, so dropProductsOutOfLimit runs first once 200 or more
     * rows are stored. How many rows it removes is up to the DAO.
     */
    private fun insertEntity(value: RecentlyViewedProductEntity) =
        recentlyViewedProductsDao.getCount()
            .flatMapCompletable { count ->
                if (count >= MAX_SAVED_RECENTLY_VIEWED) {
                    recentlyViewedProductsDao.dropProductsOutOfLimit()
                } else {
                    Completable.complete()
                }
            }
            .andThen(
                recentlyViewedProductsDao.insertProduct(value).ignoreElement()
            )

    override fun clearRecentlyViewedProducts(): Completable =
        recentlyViewedProductsDao.clear()

    companion object {
        const val MAX_SAVED_RECENTLY_VIEWED = 200L
    }
}
