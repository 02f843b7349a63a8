/*
 * Loads product data through the API client, maps each response into catalog objects and funnels
 * failures through mapSingleErrors. As a ValueCache it holds results for
 * DEFAULT_EXPIRATION_MILLIS, but only SKU lookups and the new-product selection go through
 * cachedSingle. getProducts passes the mapped page to appendNewProducts, which zips it with the
 * seen-product store to pick a fixed-size list and records which SKUs were shown. filterProducts
 * turns an HTTP 400 error body into field-level validation errors.
 */
package plp2

import android.util.LruCache
import app.data.api.ApiClient
import app.cache.ValueCache
import de.draveria.shared.domain.base.usecase.cache.CachedValue
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory
import app.catalog.IdsPromotion
import app.catalog.Message
import app.catalog.Product2
import app.catalog.ProductBase
import app.catalog.ProductFabricSamplesData
import app.catalog.ProductsData
import app.catalog.ValueProposition2
import com.google.gson.reflect.TypeToken
import com.callaria.android.data.entity.dto.DataDto
import com.callaria.android.data.entity.response.FabricSampleError
import com.callaria.android.data.entity.response.GenericApiErrorResponse
import com.callaria.android.data.entity.response.ProductsResponse
import de.draveria.shared.domain.base.exceptions.PlpPageNotFoundException
import de.draveria.shared.domain.base.exceptions.ValidationFieldError
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.exceptions.CompositeException
import java.net.HttpURLConnection
import java.util.Date
import com.google.gson.Gson
import app.product2.ProductRepository
import app.products.ProductMapper
import retrofit2.HttpException
import app.rx.mapSingleErrors
import app.seen.SeenProduct
import app.seen.SeenProductStore
import product.slider.AdditionalProduct
import product.slider.ProductLooks

/**
 * Gson is used only to parse error bodies in filterProducts; the cache factory and LruCache go
 * straight to ValueCache.
 */
class WWProductRepository(
	private val apiClient: ApiClient,
	private val seenProductsDao: SeenProductStore,
	private val gson: Gson,
	private val productDataToAdditionalProductsMapper: ProductMapper,
	cachedValueFactory: CachedValueFactory,
	lruCache: LruCache<String, CachedValue<Any>>,
) : ValueCache(cachedValueFactory, lruCache), ProductRepository {

	companion object {

		/**
		 * 24 × 60 × 60 × 1000 = 86,400,000 ms, returned by getExpirationMillis.
		 */
		private const val DEFAULT_EXPIRATION_MILLIS = 24L * 60L * 60L * 1000L // 24 Hours
		/**
		 * Also becomes part of the cache key in appendNewProducts, giving
		 * "get15NewProductListItems".
		 */
		private const val NEW_PRODUCTS_TO_BE_SHOWN = 15

		private const val RELATED_PRODUCTS_SEPARATOR: String = ","
	}

	override fun getProductsByUrl(
		url: String,
		shouldMapCategoryFilters: Boolean
	): Single<ProductsData<Product2>> {
		return apiClient.getApi().getProductsByUrl(url)
			.map {
				// No HTTP code is passed, so a missing body ends in IllegalArgumentException and
				// never in PlpPageNotFoundException; url is the URL of the request actually sent.
				mapProductPage(
					data = it.body()?.data,
					shouldMapCategoryFilters = shouldMapCategoryFilters,
					url = it.raw().request.url.toString()
				)
			}
			.mapSingleErrors()
	}

	override fun getProducts(): Single<ProductsData<ProductBase>> {
		return apiClient.getApi().getNewProducts()
			.map { response ->
				mapProductPage(response.data)
			}
			.mapSingleErrors()
			.flatMap { mappedProductData ->
				appendNewProducts(
					newProductsCall = Single.just(mappedProductData.products),
					numberOfNewProducts = NEW_PRODUCTS_TO_BE_SHOWN
				).map { productList -> mappedProductData.copy(products = productList) }
			}
	}

	override fun getCategoryFilters(url: String): Single<List<AdditionalProduct>> {
		return getProductsByUrl(url, shouldMapCategoryFilters = false)
			.map { productData -> productDataToAdditionalProductsMapper.mapProducts(productData) }
			.mapSingleErrors()
	}

	override fun getProduct(sku: String): Single<Product2> {
		return apiClient.getApi().getProductsBySkus(sku)
			.map {
				mapProduct(it.data)
			}
			.mapSingleErrors()
	}

	override fun getProductsBySkus(skus: List<String>): Single<ProductsData<Product2>> {
		// The cache key joins SKUs with joinToString's default ", ", so the same SKUs in another
		// order get a separate entry; getProductsForSkus is the uncached twin.
		return cachedSingle(
			methodCacheId = "getRelatedProducts",
			param = skus.joinToString(),
			singleToCache = fetchProductsBySkus(skus = skus)
				.map {
					mapProducts(it.data)
				}
		)
	}

	override fun getProductsForSkus(skus: List<String>): Single<ProductsData<Product2>> {
		return fetchProductsBySkus(skus = skus)
			.map {
				mapProducts(it.data)
			}
	}

	override fun getSearchProducts(
		url: String,
		shouldMapCategoryFilters: Boolean
	): Single<ProductsData<ProductBase>> {
		return apiClient.getApi().getNewProductsByUrl(url)
			.map {
				// Unlike getProductsByUrl, the HTTP code is passed so a 404 with no body can
				// surface as PlpPageNotFoundException.
				mapProductPage(
					data = it.body()?.data,
					shouldMapCategoryFilters = shouldMapCategoryFilters,
					url = it.raw().request.url.toString(),
					code = it.raw().code
				)
			}
			.mapSingleErrors()
	}

	/**
	 * 24 Hours
	 */
	override fun getExpirationMillis(): Long {
		return DEFAULT_EXPIRATION_MILLIS
	}

	override fun getProductByUrlKey(urlKey: String): Single<Product2> {
		return apiClient.getApi().getProductByUrlKey(urlKey)
			.map { response -> response.data?.map() ?: throw IllegalArgumentException("Product can't be null") }
			.mapSingleErrors()
	}

	override fun getProductInfo(sku: String): Single<ProductLooks> {
		return apiClient.getApi().getProductLooks(sku)
			.map { response -> response.data?.map() ?: throw IllegalArgumentException("Product looks can't be null") }
			.mapSingleErrors()
	}

	override fun filterProducts(requestParametersMap: Map<String, String>): Single<Message> {
		return apiClient.getApi().getFabricProducts(requestParametersMap)
			.flatMap { response ->
				Single.just(Message(response.success, response.data?.value.orEmpty()))
			}
			.onErrorResumeNext { error ->
				val listOfErrors = mutableListOf<ValidationFieldError>()

				// Only 400 responses are parsed; any other failure is passed on unchanged.
				if (error is HttpException && error.code() == HttpURLConnection.HTTP_BAD_REQUEST) {

					try {

						// If there is no error body, listOfErrors stays empty and the original
						// HttpException is emitted.
						error.response()?.errorBody()?.string()
							?.let { jsonResult ->
								val type = object : TypeToken<GenericApiErrorResponse<FabricSampleError>>() {}.type

								val fabricSampleError =
									gson.fromJson(jsonResult, type) as GenericApiErrorResponse<FabricSampleError>

								// map is used only for its side effect: each entry in errors adds
								// one ValidationFieldError.
								fabricSampleError
									.errors
									.map { errorResponse ->
										listOfErrors.add(
											ValidationFieldError(errorResponse.message, errorResponse.fields)
										)
									}
							}

						// Two field errors in the body, for example, become one CompositeException
						// holding both.
						if (listOfErrors.isNotEmpty()) {
							Single.error(CompositeException(listOfErrors))
						} else {
							Single.error(error)
						}
					} catch (exception: Exception) {
						Single.error(exception)
					}
				} else {
					Single.error(error)
				}
			}
			.mapSingleErrors()
	}

	override fun getProductPrice(sku: String): Single<ProductFabricSamplesData> {
		return apiClient.getApi().getFabricSamples(sku)
			.map { response -> response.data?.map() ?: throw IllegalArgumentException("Fabric list can't be null") }
			.mapSingleErrors()
	}

	override fun getBrands(): Single<List<ValueProposition2>> {
		return apiClient.getApi().getValuePropositions()
			.map { response ->
				response.data?.mapNotNull { it.map() }
					?: throw IllegalArgumentException("Value Propositions shouldn't be null")
			}
			.mapSingleErrors()
	}

	/**
	 * For ["A", "B"] the request receives "A,B".
	 */
	private fun fetchProductsBySkus(skus: List<String>): Single<ProductsResponse<Product2>> {
		return apiClient.getApi()
			.getProductsBySkus(skus.joinToString(WWProductRepository.RELATED_PRODUCTS_SEPARATOR))
			.mapSingleErrors()
	}

	private fun mapProducts(data: DataDto<Product2>?): ProductsData<Product2> = requireNotNull(
		value = data?.map(),
		lazyMessage = { "data can't be null" }
	)

	private fun <T : ProductBase> mapProductPage(
		data: DataDto<T>?,
		shouldMapCategoryFilters: Boolean = true,
		url: String = "",
		code: Int? = null
	): ProductsData<T> {
		val mappedData = data?.map(shouldMapCategoryFilters, url)
		return if (mappedData != null) {
			mappedData
		} else if (data == null && code?.let { it == HttpURLConnection.HTTP_NOT_FOUND } == true) {
			throw PlpPageNotFoundException()
		} else {
			throw IllegalArgumentException("Products data can't be null")
		}
	}

	private fun mapProduct(data: DataDto<Product2>?): Product2 =
		data?.mapToProductItem() as? Product2 ?: throw IllegalArgumentException("Mapped product can't be null")

	private fun <T : ProductBase> appendNewProducts(
		newProductsCall: Single<List<T>>,
		numberOfNewProducts: Int
	): Single<List<T>> {
		// first(emptyList()) takes the store's first emission, or an empty list if it completes
		// without one, so the zip can finish.
		val singleWithNewProducts =
			newProductsCall.zipWith(
				seenProductsDao.getAll().first(emptyList())
			) { newProducts, seenProducts ->
				// ID's of the products we have already seen
				val seenProductIds = seenProducts.map { it.sku }.toSet()

				// Products we have not seen yet
				val filteredNewProducts = newProducts.filterIsInstance<Product2>()
					.filter { it.sku !in seenProductIds }

				// If we have enough not-yet-seen products they can be displayed right away
				val productsToShow = if (filteredNewProducts.size >= numberOfNewProducts) {

					// Cache 'seen' IDs
					val composedProducts = filteredNewProducts
						.take(numberOfNewProducts)
					// With 20 products of which 17 are unseen, the first 15 unseen are returned
					// and added to the store without clearing it; in this branch, items that are
					// not Product2 (promotions too) are left out.
					seenProductsDao.save(composedProducts.map { SeenProduct(it.sku, Date().time) })

					composedProducts
				} else {
					// If we have less than 'numberOfNewProducts' products of unseen ones, we have to add
					// those that we have already seen, to reach the full number 'numberOfNewProducts'
					val productsIdsOrPromotionsFiltered by lazy {
						// Seen products and promotions keep their order in the response and come
						// after all unseen products.
						newProducts.filter {
							(it is Product2 && it.sku in seenProductIds) || it is IdsPromotion
						}
					}
					val allProductsListSize by lazy {
						filteredNewProducts + productsIdsOrPromotionsFiltered
					}
					// Example: 6 unseen, 12 seen and 2 promotions give 6 unseen followed by the
					// first 9 of the other 14.
					val productList = allProductsListSize.take(numberOfNewProducts)
					val productListAsSeen = productList.filterIsInstance<Product2>()
					// The history is reset so that only the items shown now count as seen on the
					// next call; promotions are never stored.
					seenProductsDao.clear()
					seenProductsDao.save(productListAsSeen.map {
						SeenProduct(
							it.sku,
							Date().time
						)
					})

					productList
				}

				productsToShow
			}

		// The key depends only on the count, so every call for 15 items shares one entry until it
		// expires; the cast back to T is unchecked.
		return cachedSingle(
			methodCacheId = "get${numberOfNewProducts}NewProductListItems",
			singleToCache = singleWithNewProducts
		).map { products -> products.map { it as T } }
	}
}
