/*
 * Implements the cart repository over the remote API and caches cart reads under string keys
 * through the inherited ValueCache. Adding to cart picks one of two endpoints on each call, builds
 * the request body from the parameters, traces the call, and reduces the response to an add-on
 * products link. Cart reads go through cachedSingle keyed "getMergedCartInfo" or "cartCount".
 * getCart and refreshCartCount call clearCache before delegating to loadCart and clearCart, which
 * themselves do not clear it. Every public chain ends in mapSingleErrors.
 */
package cart.repository

import android.util.LruCache
import app.cache.ValueCache
import de.draveria.shared.domain.base.usecase.cache.CachedValue
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory
import app.cart2.AddToCartParam
import app.cart2.CartRepository
import app.cartmodel.CartInfo
import app.data.api.ApiClient
import javax.inject.Provider
import app.preferences3.AppSettings
import javax.inject.Provider as ValueProvider
import app.rx.mapSingleErrors
import app.tracing.PerformanceTracer
import com.callaria.android.data.entity.body.AddToCartRequestBody
import com.callaria.android.data.entity.body.AddToCartRequestProductItem
import com.callaria.android.data.entity.dto.CartCountDto
import com.callaria.android.data.entity.response.AddToCartResponse
import com.callaria.android.data.entity.response.ApiResponse
import de.draveria.shared.data.entity.dto.cart.MergedCartInfoDto
import de.draveria.shared.domain.locale.language.AppLanguage
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class WwCartRepository(
    private val apiClient: ApiClient,
    cachedValueFactory: CachedValueFactory,
    lruCache: LruCache<String, CachedValue<Any>>,
    private val performanceManager: Provider<PerformanceTracer>,
    private val sharedAppsDataPersistence: AppSettings,
    private val isMergedCart: ValueProvider<Boolean>
) : ValueCache(cachedValueFactory, lruCache), CartRepository {
    /**
     * Posts to addToCartV2. Unlike the other add path, each product item also carries a
     * marketplace type, the lowercased literal "shop". addAssemblyService is sent as its string
     * form, and every product keeps its sku and quantity unchanged.
     */
    private fun addToMergedCart(addToCartParam: AddToCartParam): Single<ApiResponse<AddToCartResponse>> {
        return apiClient.getApi().addToCartV2(addToCartParam.run {
            AddToCartRequestBody(
                addAssemblyService = addAssemblyService.toString(),
                products = products.map {
                    AddToCartRequestProductItem(
                        simpleSku = it.sku,
                        quantity = it.quantity,
                        marketPlaceType = "SHOP".lowercase()
                    )
                }
            )
        }).compose(performanceManager.get().traceTransformer("WwCartRepository.addToMergedCart"))
    }

    /**
     * Builds the same body as addToMergedCart but without a marketplace type, posts it to
     * addToCart and traces it under its own name.
     */
    private fun addToShopSpaceCart(addToCartParam: AddToCartParam): Single<ApiResponse<AddToCartResponse>> {
        return apiClient.getApi().addToCart(addToCartParam.run {
            AddToCartRequestBody(
                addAssemblyService = addAssemblyService.toString(),
                products = products.map {
                    AddToCartRequestProductItem(
                        simpleSku = it.sku,
                        quantity = it.quantity
                    )
                }
            )
        }).compose(performanceManager.get().traceTransformer("WwCartRepository.addToShopSpaceCart"))
    }

    /**
     * isMergedCart is read on every call, so the endpoint can change between calls without
     * rebuilding the repository. Both paths feed AddOnHrefMapper, so callers only ever receive the
     * add-on link string.
     */
    override fun addToCart(param: AddToCartParam): Single<String> {
        return (if (isMergedCart.get()) addToMergedCart(param) else addToShopSpaceCart(
            param
        )).flatMap(AddOnHrefMapper.instance).mapSingleErrors()
    }

    override fun getCart(): Single<CartInfo> {
        // The cache is cleared first so that loadCart's cachedSingle lookup under
        // "getMergedCartInfo" does not find an earlier entry.
        clearCache()
        return loadCart()
    }

    override fun loadCart(): Single<CartInfo> {
        // Falls back to the DE language code when no language code has been stored.
        val language = sharedAppsDataPersistence.selectedLanguageCode ?: AppLanguage.DE.isoCode
        // A new request chain is built on every call and handed to cachedSingle together with its
        // key. toSingle unwraps the ApiResponse before MergedCartInfoMapper turns the DTO into
        // CartInfo.
        return cachedSingle(
            "getMergedCartInfo",
            singleToCache = apiClient.getApi().getCartMetadata(language)
                .compose(performanceManager.get().traceTransformer("WwCartRepository.getMergedCartInfo"))
                .flatMap { it.toSingle() }
                .map(MergedCartInfoMapper.instance)
                .mapSingleErrors()
        )
    }

    override fun clearCart(): Single<CartInfo> {
        // Reads the cart count rather than emptying the cart. Its result is cached under
        // "cartCount", and CartCountMapper maps the DTO to a CartInfo.
        return cachedSingle(
            "cartCount",
            singleToCache = apiClient.getApi().getCartCount()
                .compose(performanceManager.get().traceTransformer("WwCartRepository.cartCount"))
                .flatMap { it.toSingle() }
                .map(CartCountMapper.instance)
                .mapSingleErrors()
        )
    }

    override fun refreshCartCount(): Single<CartInfo> {
        // The order matters: clearing before clearCart makes the "cartCount" lookup start from an
        // emptied cache.
        clearCache()
        return clearCart()
    }

    /**
     * Stateless adapter that lets a DTO-to-CartInfo mapping be passed to RxJava map; the shared
     * instance is reused on every call.
     */
    private class CartCountMapper : Function<CartCountDto, CartInfo> {
        fun mapToCartCount(cartCount: CartCountDto): CartInfo = cartCount.map()

        override fun apply(cartCount: CartCountDto): CartInfo =
            mapToCartCount(cartCount)

        companion object {
            val instance = CartCountMapper()
        }
    }

    private class MergedCartInfoMapper : Function<MergedCartInfoDto, CartInfo> {
        fun mapToCartInfo(mergedCartInfoDto: MergedCartInfoDto): CartInfo =
            mergedCartInfoDto.map()

        override fun apply(mergedCartInfoDto: MergedCartInfoDto): CartInfo =
            mapToCartInfo(mergedCartInfoDto)

        companion object {
            val instance = MergedCartInfoMapper()
        }
    }

    private class AddOnHrefMapper :
        Function<ApiResponse<AddToCartResponse>, SingleSource<out String>> {
        /**
         * Takes the first link whose rel is "add_on_products". If data or links is null, or no
         * link matches, the result is an empty string, so this step always emits a value and never
         * fails.
         */
        fun mapToHref(addToCartResponseApiResponse: ApiResponse<AddToCartResponse>): SingleSource<out String> {
            val href = addToCartResponseApiResponse.data?.links
                ?.firstOrNull { it.rel == "add_on_products" }
                ?.href ?: ""

            return Single.just(href)
        }

        override fun apply(addToCartResponseApiResponse: ApiResponse<AddToCartResponse>): SingleSource<out String> {
            return mapToHref(addToCartResponseApiResponse)
        }

        companion object {
            val instance = AddOnHrefMapper()
        }
    }
}
