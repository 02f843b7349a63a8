/*
 * Serves the logged-in user's wishlist as a list of SKU strings through the API client, passing
 * the list request to the inherited ValueCache under the key "getWishlist". getWishlist fails at
 * once with IllegalAccessException when the stored user token is null or empty, so no request is
 * built. Both response mappers unwrap a successful response's product list and turn an
 * unsuccessful or product-less response into an IllegalArgumentException. getWishlistForSku and
 * refreshWishlist call clearCache before issuing their own request.
 */
package wishlist2

import android.util.LruCache
import app.cache.ValueCache
import de.draveria.shared.domain.base.usecase.cache.CachedValue
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory
import app.data.api.ApiClient
import app.preferences3.SharedUserPersistence
import app.rx.mapCompletableErrors
import app.rx.mapSingleErrors
import app.wishlist2.WishlistRepository
import com.callaria.android.data.entity.response.WishlistResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class WishlistRepositoryImpl2(
  private val apiClient: ApiClient,
  private val sharedUserPersistence: SharedUserPersistence,
  cachedValueFactory: CachedValueFactory,
  lruCache: LruCache<String, CachedValue<Any>>
) : ValueCache(cachedValueFactory, lruCache), WishlistRepository {

  override fun getWishlist(): Single<List<String>> {
    // Login is judged only by a non-empty token, and it is checked on every call before the cache
    // is consulted.
    val isUserLoggedIn = !sharedUserPersistence.getUser().userToken.isNullOrEmpty()

    if (!isUserLoggedIn) {
      return Single.error(IllegalAccessException("User has to be logged in to get the Wishlist."))
    }

    val api = apiClient.getApi()

    return cachedSingle(
      "getWishlist",
      singleToCache = api.getWishlist()
        .flatMap(WishlistMapper)
        .mapSingleErrors()
    )
  }

  override fun addToWishlist(simpleSku: String): Completable {
    val apiSingle = apiClient.getApi().removeFromWishlist(simpleSku)
    return apiSingle.mapCompletableErrors()
  }

  override fun getWishlistForSku(simpleSku: String): Single<List<String>> {
    clearCache()

    return apiClient.getApi().addToWishlist(simpleSku)
      .flatMap(SkuWishlistMapper)
      .mapSingleErrors()
  }

  override fun refreshWishlist(): Single<List<String>> {
    // Clearing first, then delegating, means the login check runs again and getWishlist builds a
    // new request.
    clearCache()
    return getWishlist()
  }

  /**
   * A mapper to only return the list of skus
   */
  private object WishlistMapper : Function<WishlistResponse, SingleSource<List<String>>> {

    override fun apply(response: WishlistResponse): SingleSource<List<String>> {
      // Null data or null products both take the error branch, while an empty product list still
      // succeeds.
      return if (response.success && response.data?.products != null) {
        Single.just<List<String>>(response.data!!.products)
      } else {
        Single.error(IllegalArgumentException("Something went wrong. Please try again later"))
      }
    }
  }

  /**
   * A mapper to only return the list of skus
   */
  private object SkuWishlistMapper : Function<WishlistResponse, SingleSource<List<String>>> {

    override fun apply(response: WishlistResponse): SingleSource<List<String>> {
      return if (response.success && response.data?.products != null) {
        Single.just<List<String>>(response.data!!.products)
      } else {
        Single.error(IllegalArgumentException("Something went wrong. Please try again later"))
      }
    }
  }


}
