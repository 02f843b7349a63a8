/*
 * Turns shop API responses into cart and cart-info results, wrapping each call in a Single that
 * emits mapped domain data or an error. Each request starts from apiClient.getApi() and unwraps
 * the ApiResponse the same way: a successful response with metadata is mapped, and anything else
 * becomes an exception carrying the response's error message. Calls that return a Cart share the
 * private toCart extension, which maps with appTranslator. Only cart-info fetching goes through
 * the inherited ValueCache under one key. Its expiry check can clear that cache and fetch once
 * more, and fetchCartInfoAfterClear clears the cache before fetching.
 */
package app.cart.data

import android.util.LruCache
import app.cart.AddToCartParameter
import app.cart.CartRepository
import app.core.mvi.booleanToInt
import app.rx.mapSingleErrors
import app.shop.ShopApiProvider
import de.draveria.shared.domain.base.usecase.cache.CachedValue
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory
import cartinfo.CartInfoRepository
import app.cartmodel.CartInfo
import de.draveria.android.data.entity.dto.cart.CartDto
import de.draveria.android.data.entity.response.ApiResponse
import de.draveria.domain.cart.AddToCartOutOfStockException
import de.draveria.domain.entities.cart.Cart
import io.reactivex.rxjava3.core.Single
import app.cache.ValueCache
import text.translate
import translation.AppTranslator

/**
 * cachedValueFactory and lruCache are passed only to ValueCache, which provides the cachedSingle
 * and clearCache used by the cart-info methods below.
 */
class CartRepositoryImpl(
    private val apiClient: ShopApiProvider,
    private val appTranslator: AppTranslator,
    cachedValueFactory: CachedValueFactory,
    lruCache: LruCache<String, CachedValue<Any>>
) : ValueCache(
    cachedValueFactory, lruCache
),
    CartRepository, CartInfoRepository {
    override fun loadCartInfo(): Single<CartInfo> {
        return apiClient.getApi()
            .renewCart().flatMap { response ->
                response.takeIf {
                    // The takeIf chain falls through to the error branch when success is false or
                    // metadata is null, so even a successful response without metadata fails with
                    // IllegalStateException.
                    response.success && response.metadata != null
                }?.metadata?.map()?.let { result ->
                    Single.just(result)
                } ?: Single.error(IllegalStateException(response.getErrorMessage()))
            }.mapSingleErrors()
    }

    override fun fetchCart(restoreCart: Boolean): Single<Cart> {
        return apiClient.getApi()
            .restoreCart(
                restore = restoreCart.booleanToInt
            ).flatMap {
                // toCart emits the translated Cart, or fails with the translated error message;
                // the same step ends every Cart-returning call below.
                it.toCart()
            }.mapSingleErrors()
    }
    override fun removeFromCart(sku: String): Single<Cart> {
        return apiClient.getApi()
            .removeFromCart(
                sku
            ).flatMap {
                it.toCart()
            }.mapSingleErrors()
    }

    override fun addToCart(param: AddToCartParameter): Single<CartInfo> {
        return apiClient.getApi()
            .addToCart(
                configSku = param.configSku,
                qty = param.quantity,
                productSku = param.simpleSku,
                campaignSlug = param.campaignSlug,
                twoManHandling = param.twoManHandling,
                deliveryPromise = param.deliveryPromise
            ).flatMap { response ->
                response.takeIf {
                        response.success && response.metadata != null
                    }?.metadata?.map()?.let { result ->
                        Single.just(result)
                    } ?: run {
                         // A failed response carrying any error with code CART_ERR_ADD_TO_CART
                         // becomes AddToCartOutOfStockException; every other case, including
                         // success with null metadata, becomes IllegalArgumentException.
                         Single.error(
                            if (!response.success && response.errors.any { it.errorCode == "CART_ERR_ADD_TO_CART" }) {
                                AddToCartOutOfStockException(response.getErrorMessage())
                            } else {
                                IllegalArgumentException(response.getErrorMessage())
                            }
                        )
                    }
            }
    }

    override fun updateQuantity(
        sku: String,
        quantity: Int
    ): Single<Cart> {
        return apiClient.getApi()
            .putCartItem(
                qty = quantity,
                itemId = sku
            ).flatMap {
                it.toCart()
            }.mapSingleErrors()
    }

    override fun refreshCart(): Single<Cart> {
       return apiClient.getApi()
           .removeVoucher().flatMap {
               it.toCart()
           }.mapSingleErrors()
    }

    override fun loadCouponOverlayInfo(): Single<CartInfo> {
        return apiClient.getApi()
            .clearCart().flatMap { response ->
                response.takeIf {
                    response.success && response.metadata != null
                }?.metadata?.map()?.let { result ->
                    Single.just(result)
                } ?: Single.error(IllegalStateException(response.getErrorMessage()))
            }.mapSingleErrors()
    }

    override fun applyCoupon(couponCode: String): Single<Cart> {
        return apiClient.getApi()
            .setVoucher(
                voucherCode = couponCode
            ).flatMap {
                it.toCart()
            }.mapSingleErrors()
    }

    override fun loadCheckoutUrl(): Single<String> {
      return apiClient.getApi()
          .checkout().flatMap { response ->
              response.takeIf {
                  // Needs non-empty metadata and emits only its first element as the URL; for
                  // example, metadata [a, b] emits a, while empty metadata fails with
                  // IllegalStateException.
                  response.success && !response.metadata.isNullOrEmpty()
              }?.metadata?.first()?.let { result ->
                  Single.just(result)
              } ?: Single.error(IllegalStateException(response.getErrorMessage()))
          }.mapSingleErrors()
    }

    /**
     * The public entry point always allows one expiry retry; the retry call passes false, so the
     * recursion stops after a second fetch.
     */
    override fun fetchCartInfo(): Single<CartInfo> = fetchCartInfo(retryIfExpired = true)

    private fun fetchCartInfo(retryIfExpired: Boolean): Single<CartInfo> {
        return cachedSingle(
            GET_CART_INFO_RECURSION_SPEC,
            singleToCache = apiClient.getApi()
                .getCartInfo()
                .flatMap { response ->
                    response.takeIf {
                        response.success && response.metadata != null
                    }?.metadata?.map()?.let { result ->
                        Single.just(result)
                    } ?: Single.error(IllegalStateException(response.getErrorMessage()))
                }
        )
            .flatMap { cartInfo ->
                val nowSeconds = System.currentTimeMillis() / 1000
                val expiresAt = cartInfo.expiryTime
                // expiryTime is compared in epoch seconds against the range 1 until now, so null,
                // 0 or a future time skips the retry; at now 1000 an expiresAt of 900 clears the
                // cache and fetches again.
                if (retryIfExpired && expiresAt in 1 until nowSeconds) {
                    // We have found an expired cart: clear cache, and try again once
                    clearCache()
                    fetchCartInfo(retryIfExpired = false)
                } else {
                    // It's ok, keep going
                    Single.just(
                        cartInfo.copy(
                            secondsLeft = if (expiresAt != null && expiresAt > 0) {
                                (expiresAt - nowSeconds).toInt()
                            } else {
                                // Keeps the server's secondsLeft when expiresAt is null or not
                                // positive; otherwise it becomes expiresAt minus now, for example
                                // 1300 at now 1000 gives 300, and a retry that is still expired
                                // gives a negative value.
                                cartInfo.secondsLeft
                            }
                        )
                    )
                }
            }
            .mapSingleErrors()
    }

    /**
     * Clearing first forces fetchCartInfo to call the API again. An expired response triggers
     * one further clear-and-fetch, whose result is emitted as it is.
     */
    override fun fetchCartInfoAfterClear(): Single<CartInfo> {
        clearCache()
        return fetchCartInfo()
    }

    /**
     * Unlike the cart-info mappers, it maps metadata with appTranslator and translates the error
     * message before wrapping it in IllegalStateException.
     */
    private fun ApiResponse<CartDto>.toCart(): Single<Cart> {
        return takeIf {
            it.success && it.metadata != null
        }?.metadata?.map(appTranslator)?.let {
            Single.just(it)
        } ?: Single.error(IllegalStateException(getErrorMessage().translate(appTranslator)))
    }

    companion object {
        /**
         * The cache key for cart info; the expired-cart retry fetches through the same key after
         * clearing.
         */
        private const val GET_CART_INFO_RECURSION_SPEC = "getCartInfo"
    }
}
