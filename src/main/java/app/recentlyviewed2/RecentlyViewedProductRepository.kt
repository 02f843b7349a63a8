/*
 * Loads product details from a remote shop API and keeps a recently viewed list in two local
 * stores, one for product rows and one for their variants. Viewing a product writes one row,
 * capped at MAX_PRODUCTS_COUNT rows, and its sku may be swapped for an already stored variant sku.
 * List reads come from the stored rows. observeRecentlyViewedProducts also refreshes those rows
 * from the API, writes the fresh data back and falls back to the stored rows on any error. Many Rx
 * steps are small named Function classes that hold the repository so they can reach its private
 * members.
 */
package app.recentlyviewed2

import app.productdetail.ProductDetailsRepository
import app.shop.ShopApiProvider
import time.TimeProvider
import translation.AppTranslator
import de.draveria.android.data.entity.dto.product.GetRecentlyViewedProductRequest
import de.draveria.android.data.entity.dto.product.ProductDto
import de.draveria.android.data.entity.dto.product.RecentlyViewedProductDto
import de.draveria.android.data.entity.dto.product.RecentlyViewedProductListDto
import de.draveria.android.data.entity.dto.product.RecentlyViewedProductRequestParameter
import de.draveria.android.data.entity.response.ApiResponse
import de.draveria.domain.entities.product.Product
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.domain.error.ProductEmptyException
import errors.recoverFromError
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class RecentlyViewedProductRepository(
    private val apiClient: ShopApiProvider,
    private val recentlyViewedProductsDao: RecentlyViewedProductDao,
    private val recentlyViewedProductVariantsDao: RecentlyViewedVariantStorage,
    private val timeProvider: TimeProvider,
    private val appTranslator: AppTranslator
) : ProductDetailsRepository {

    /**
     * Fetches the detail for sku within campaignSlug and turns the response into a Product through
     * SkuProductMapper; newsletterSlug is not used.
     */
    override fun loadProduct(sku: String, campaignSlug: String, newsletterSlug: String): Single<Product> {
        return apiClient.getApi()
            .getProductDetail(sku, campaignSlug)
            .flatMap(SkuProductMapper(campaignSlug, this))
            .recoverFromError()
    }

    /**
     * Builds one stored row from the product, using empty strings for missing texts and 0.0f for
     * missing prices, then saves it under the sku that UpdateSkuFunction picks.
     */
    override fun markAsRecentlyViewed(product: Product, campaignSlug: String): Completable {
        val productName = product.name
        val brand = product.brandNameForThemeCampaigns.orEmpty()
        val sku = product.sku
        val xcartSku = product.skuSupplierConfig.orEmpty()
        val timestamp = timeProvider.now()
        // Takes the first gallery image URL, else the high-res image, else an empty string.
        val imageUrl = product.images.firstOrNull()?.url ?: product.imageHighRes.orEmpty()
        val priceFormatted = product.priceFormatted.orEmpty()
        val price = product.price ?: 0.0f
        val basePrice = product.basePrice.orEmpty()
        val originalPrice = product.originalPrice ?: 0.0f
        val originalPriceFormatted = product.originalPriceFormatted.orEmpty()
        val hasStandardPriceType = product.hasStandardPriceType
        val simpleSku = product.simpleSku.orEmpty()
        val deliveryPromise = product.deliveryPromise.orEmpty()
        val twoMHObject = product.twoMHObject
        val lastCheapestPrice = product.lastCheapestPrice
        val formattedLastCheapestPrice = product.formattedLastCheapestPrice

        val recentlyViewedProductEntity = RecentlyViewedProductEntity(
            name = productName,
            brand = brand,
            sku = sku,
            xcartSku = xcartSku,
            hasStandardPriceType = hasStandardPriceType,
            originalPriceFormatted = originalPriceFormatted,
            originalPrice = originalPrice,
            priceFormatted = priceFormatted,
            price = price,
            basePrice = basePrice,
            imageUrl = imageUrl,
            timestamp = timestamp,
            campaignSlug = campaignSlug,
            stockStatus = "",
            simpleSku = simpleSku,
            deliveryPromise = deliveryPromise,
            twoMHObject = twoMHObject,
            lastCheapestPrice = lastCheapestPrice,
            formattedLastCheapestPrice = formattedLastCheapestPrice
        )

        // Variants come first and the product itself last, so the list is never empty and zip
        // always has at least one source. For variants A and B of product P, the checks run for A,
        // B and P in that order.
        val sources = (product.variants + product).map {
            val singles = recentlyViewedProductsDao.existsBySku(it.sku)
                .map(SkuPairFunction(it.sku))

            return@map singles
        }

        // Waits for every existence check, collects the pairs in source order and hands them to
        // UpdateSkuFunction, which performs the capped insert.
        return Single.zip(
            sources,
            PairArrayFunction
        ).flatMapCompletable(
            UpdateSkuFunction(recentlyViewedProductEntity, this)
        )
    }

    /**
     * Follows the same flow as loadProduct but looks the product up by URL and maps it through
     * UrlProductMapper.
     */
    override fun loadProductByUrl(url: String, campaignSlug: String, newsletterSlug: String): Single<Product> {
        return apiClient.getApi()
            .getProductDetailByUrl(url, campaignSlug)
            .flatMap(UrlProductMapper(campaignSlug, this))
            .recoverFromError()

    }

    /**
     * Removes the stored row for sku, then the variants stored under the same sku. andThen
     * subscribes the second step only after the first completes, so a failed row delete skips the
     * variant delete.
     */
    override fun reserveProduct(sku: String): Completable {
        val removeProduct = recentlyViewedProductsDao.remove(sku)
        val removeVariants = recentlyViewedProductVariantsDao.deleteVariant(sku)
        return removeProduct
            .andThen(removeVariants)
    }

    /**
     * Empties the product store first and then the variant store, with the same sequencing as
     * reserveProduct.
     */
    override fun refreshProduct(): Completable {
        val removeProducts = recentlyViewedProductsDao.clear()
        val removeVariants = recentlyViewedProductVariantsDao.clear()
        return removeProducts
            .andThen(removeVariants)
    }

    /**
     * Emits true once at least one product row is stored; a count of 3 gives true and a count of 0
     * gives false.
     */
    override fun isProductShareable(): Single<Boolean> {
        return recentlyViewedProductsDao.getCount().map(PositiveCountFunction)
    }

    /**
     * Reads only the stored rows and maps each one together with its campaign, without any network
     * call.
     */
    override fun loadRecentlyViewedProducts(): Single<List<RecentlyViewedProduct>> {
        return loadEntities().map {
            entitiesToProducts(it)
        }
    }

    /**
     * Asks the API for fresh data on every stored row, keyed by campaign slug and sku, saves what
     * comes back and emits the fresh list.
     */
    override fun observeRecentlyViewedProducts(): Single<List<RecentlyViewedProduct>> {
        return loadEntities().flatMap { entities ->
            val params = entities.map { (campaign, product) ->
                return@map RecentlyViewedProductRequestParameter(
                    campaign.slug,
                    product.productEntity.sku
                )
            }

            // Falls back to the stored entries if refreshing them fails
            return@flatMap Single.just(params)
                .map(ToRequestFunction)
                .flatMap(FetchRecentlyViewedFunction(this))
                .flatMap(ExtractProductsFunction)
                .map(MapProductDtosFunction(this))
                .flatMap(StoreProductsFunction(this, entities))
                .onErrorResumeWith(
                    Single.just(entities).map(EntitiesToProductsFunction(this))
                )
        }
    }

    /**
     * Hands the current time to deleteOlderThan, so it decides which stored rows go.
     */
    override fun clearProductDetails(): Completable {
        return recentlyViewedProductsDao.deleteOlderThan(timeProvider.now())
    }

    /**
     * Queries the store with the current time and is shared by the plain list read and the
     * refreshing list read.
     */
    private fun loadEntities(): Single<List<RecentlyViewedProductAndCampaign>> {
        return recentlyViewedProductsDao.getEntriesSince(timeProvider.now())
    }

    private fun entitiesToProducts(
        entities: List<RecentlyViewedProductAndCampaign>
    ) = entities.map { it.recentlyViewedProduct.productEntity.toRecentlyViewedProduct(it.campaignEntity) }

    /**
     * Stores refreshed products and all their variants; the variants are written only after the
     * product insert succeeds.
     */
    private fun saveProductsAndVariants(
        productList: List<RecentlyViewedProduct>,
        entityList: List<RecentlyViewedProductAndCampaign>
    ): Completable {
        val variantList = mutableListOf<RecentlyViewedProductVariantEntity>()
        val prodsList = mutableListOf<RecentlyViewedProductEntity>()

        productList.forEach { product ->
            val mappedVar = product.variants.map {
                // Each variant row is tied to the sku of its parent product.
                RecentlyViewedProductVariantEntity.fromRecentlyViewedProductVariant(it, product.sku)
            }
            variantList.addAll(mappedVar)

            // Only products that match a stored row by sku are rewritten. A product the API
            // returned without a matching row is dropped, but its variants were already queued
            // above.
            val productEntity = entityList
                .find { it.recentlyViewedProduct.productEntity.sku == product.sku }
                ?.recentlyViewedProduct
                ?.productEntity

            if (productEntity != null) {
                // Keeps the stored timestamp, so a refresh does not change when the product counts
                // as viewed.
                val entity = RecentlyViewedProductEntity
                    .fromRecentlyViewedProduct(product, productEntity.timestamp)

                prodsList.add(entity)
            }
        }

        // The row ids from insertProducts are ignored, and ignoreElement keeps only completion or
        // error.
        return recentlyViewedProductsDao.insertProducts(prodsList)
            .flatMap {
                recentlyViewedProductVariantsDao.insertVariants(variantList)
            }
            .ignoreElement()
    }

    /**
     * Checks the row count before the insert. At 200 or more rows it first calls
     * dropProductsOutOfLimit with its default of 199; at 150 rows it inserts straight away.
     */
    private fun saveEntityWithLimit(recentlyViewedEntity: RecentlyViewedProductEntity): Completable {
        return recentlyViewedProductsDao.getCount()
            .flatMapCompletable {
                if (it >= MAX_PRODUCTS_COUNT) {
                    recentlyViewedProductsDao.dropProductsOutOfLimit()
                } else {
                    Completable.complete()
                }
            }
            .andThen(
                recentlyViewedProductsDao.insertProduct(recentlyViewedEntity).ignoreElement()
            )
    }

    /**
     * Maps a response to a Product. The null check runs before the success flag, so a response
     * without metadata fails with ProductEmptyException even when success is false. A response
     * with metadata but success false fails with IllegalArgumentException.
     */
    private class SkuProductMapper(
        private val campaignSlug: String,
        private val repository: RecentlyViewedProductRepository
    ) : Function<ApiResponse<ProductDto>, SingleSource<out Product>> {
        override fun apply(t: ApiResponse<ProductDto>): SingleSource<out Product> {
            val product = t.metadata?.map(
                campaignSlug = campaignSlug,
                appTranslator = repository.appTranslator
            )

            return when {
                product == null -> Single.error(ProductEmptyException)
                !t.success -> Single.error(
                    IllegalArgumentException("Product response cant be null")
                )

                else -> Single.just(product)
            }
        }
    }

    /**
     * Applies the same checks, in the same order, as SkuProductMapper and is used for URL lookups.
     */
    private class UrlProductMapper(
        private val campaignSlug: String,
        private val repository: RecentlyViewedProductRepository
    ) : Function<ApiResponse<ProductDto>, SingleSource<out Product>> {
        override fun apply(t: ApiResponse<ProductDto>): SingleSource<out Product> {
            val product = t.metadata?.map(
                campaignSlug = campaignSlug,
                appTranslator = repository.appTranslator
            )

            return when {
                product == null -> Single.error(ProductEmptyException)
                !t.success -> Single.error(
                    IllegalArgumentException("Product response cant be null")
                )

                else -> Single.just(product)
            }
        }
    }

    private object ToRequestFunction : Function<List<RecentlyViewedProductRequestParameter>, GetRecentlyViewedProductRequest> {
        override fun apply(
            t: List<RecentlyViewedProductRequestParameter>
        ): GetRecentlyViewedProductRequest {
            return GetRecentlyViewedProductRequest(t)
        }
    }

    private class FetchRecentlyViewedFunction(
        private val repository: RecentlyViewedProductRepository
    ) : Function<GetRecentlyViewedProductRequest, SingleSource<ApiResponse<RecentlyViewedProductListDto>>> {
        override fun apply(
            t: GetRecentlyViewedProductRequest
        ): SingleSource<ApiResponse<RecentlyViewedProductListDto>> {
            return repository.apiClient.getApi().getRecentlyViewedProducts(t)
        }
    }

    /**
     * Missing metadata or a missing products list becomes an error, which sends
     * observeRecentlyViewedProducts to its stored-row fallback; an empty list passes through.
     */
    private object ExtractProductsFunction : Function<ApiResponse<RecentlyViewedProductListDto>, SingleSource<List<RecentlyViewedProductDto>>> {
        override fun apply(
            t: ApiResponse<RecentlyViewedProductListDto>
        ): SingleSource<List<RecentlyViewedProductDto>> {
            return t.metadata?.products?.let { products ->
                Single.just(products)
            } ?: Single.error(IllegalArgumentException("Products not received"))
        }
    }

    /**
     * DTOs whose mapping returns null are dropped, so the result can be shorter than the input.
     */
    private class MapProductDtosFunction(
        private val repository: RecentlyViewedProductRepository
    ) : Function<List<RecentlyViewedProductDto>, List<RecentlyViewedProduct>> {
        override fun apply(t: List<RecentlyViewedProductDto>): List<RecentlyViewedProduct> {
            return buildList {
                t.forEach { dto ->
                    val product = dto.map(repository.appTranslator)

                    product?.let {
                        add(it)
                    }
                }
            }
        }
    }

    /**
     * Saves the refreshed products against the stored rows and then emits the same list; a failed
     * save also ends in the stored-row fallback.
     */
    private class StoreProductsFunction(
        private val repository: RecentlyViewedProductRepository,
        private val entityList: List<RecentlyViewedProductAndCampaign>
    ) : Function<List<RecentlyViewedProduct>, SingleSource<out List<RecentlyViewedProduct>>> {
        override fun apply(
            productsList: List<RecentlyViewedProduct>
        ): SingleSource<out List<RecentlyViewedProduct>> {
            return repository.saveProductsAndVariants(productsList, entityList)
                .toSingleDefault(productsList)
        }
    }

    private class EntitiesToProductsFunction(
        private val repository: RecentlyViewedProductRepository
    ) : Function<List<RecentlyViewedProductAndCampaign>, List<RecentlyViewedProduct>> {
        override fun apply(t: List<RecentlyViewedProductAndCampaign>): List<RecentlyViewedProduct> {
            return repository.entitiesToProducts(t)
        }
    }

    private object PositiveCountFunction : Function<Int, Boolean> {
        override fun apply(t: Int): Boolean {
            return t > 0
        }
    }

    /**
     * Tags an existence result with its sku so the zipped results can be told apart.
     */
    private class SkuPairFunction(
        private val sku: String
    ) : Function<Boolean, Pair<String, Boolean>> {
        override fun apply(isExist: Boolean): Pair<String, Boolean> {
            return sku to isExist
        }
    }

    /**
     * Single.zip hands over its results as Array<Any>. Every element is a Pair from
     * SkuPairFunction, so the unchecked cast holds and the source order is kept.
     */
    private object PairArrayFunction : Function<Array<Any>, List<Pair<String, Boolean>>> {
        override fun apply(t: Array<Any>): List<Pair<String, Boolean>> {
            return t.map { it as Pair<String, Boolean> }
        }
    }

    private class UpdateSkuFunction(
        private val entity: RecentlyViewedProductEntity,
        private val repository: RecentlyViewedProductRepository
    ) : Function<List<Pair<String, Boolean>>, CompletableSource> {
        /**
         * For example, the pairs (A, false), (B, true), (P, true) give a copy of the entity with
         * sku B. If all pairs are false, the product keeps its own sku.
         */
        override fun apply(t: List<Pair<String, Boolean>>): CompletableSource {
            // Reuses the sku of the first product or variant that is already stored
            val pair = t.firstOrNull { it.second }

            val updatedEntity = pair
                ?.let { entity.copy(sku = pair.first) }
                ?: entity

            return repository.saveEntityWithLimit(updatedEntity)
        }
    }

    companion object {
        /**
         * Upper bound on stored product rows, checked by saveEntityWithLimit before each insert.
         */
        private const val MAX_PRODUCTS_COUNT = 200
    }
}
