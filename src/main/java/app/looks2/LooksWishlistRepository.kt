/*
 * Serves the logged-in user's looks wishlist from the API. The read is cached under one key, and
 * the cache is cleared whenever a wishlist-changing call is made or a fresh read is requested.
 */
package app.looks2

import android.util.LruCache
import app.cache.ValueCache
import de.draveria.shared.domain.base.usecase.cache.CachedValue
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory
import app.data.api.ApiClient
import app.preferences3.SharedUserPersistence
import app.rx.mapSingleErrors
import looks.wishlist.LooksWishlistRepository as LooksWishlistService
import io.reactivex.rxjava3.core.Single

internal class LooksWishlistRepository(
  private val apiClient: ApiClient,
  private val sharedUserPersistence: SharedUserPersistence,
  cachedValueFactory: CachedValueFactory,
  lruCache: LruCache<String, CachedValue<Any>>
) : ValueCache(cachedValueFactory, lruCache), LooksWishlistService {

  override fun getCachedWishlist(): Single<List<String>> {
    val token = sharedUserPersistence.getUser().userToken
    // A null or empty token fails at once with IllegalAccessException, before any request or cache
    // lookup.
    if (token.isNullOrEmpty()) {
      return Single.error(
        IllegalAccessException("User has to be logged in to get the Looks wishlist.")
      )
    }
    // All reads share the single key "getLooksWishlist", so a clearCache call from any other
    // method makes the next read go to the API.
    return cachedSingle(
      "getLooksWishlist",
      singleToCache = apiClient.getApi().getWishlistLooks()
        .flatMap { it.toSingle() }
        .mapSingleErrors()
    )
  }

  /**
   * Calls the removal endpoint and clears the cache only after it succeeds; if the removal fails,
   * the cached list stays.
   */
  override fun getWishlistSlugsForLook(lookSlug: String): Single<List<String>> = apiClient.getApi().removeLookFromWishlist(lookSlug)
    .flatMap { it.toSingle() }
    .mapSingleErrors()
    .doOnSuccess { clearCache() }

  override fun fetchWishlistForLook(lookSlug: String): Single<List<String>> {
    // The cache is cleared as soon as this method is called, before the add request runs, even if
    // the returned Single is never subscribed.
    clearCache()
    return apiClient.getApi().addLookToWishlist(lookSlug)
      .flatMap { it.toSingle() }
      .mapSingleErrors()
  }

  override fun fetchWishlist(): Single<List<String>> {
    // Clearing first makes the following read go to the API, and the token check still applies.
    clearCache()
    return getCachedWishlist()
  }
}
