/*
 * Fetches look listings, look sliders and link targets from the API and turns each response into a
 * domain model inside a Single. Listings go through the response's toSingle and map, and their
 * errors are converted by mapSingleErrors. Slider and link-target lookups check the response
 * themselves and emit an IllegalArgumentException when data is missing or success is false. For
 * sliders, this also happens when the mapped data is not a LooksSlider. The class extends
 * ValueCache with a ten-minute expiry.
 */
package app.looks2

import android.util.LruCache
import app.cache.ValueCache
import de.draveria.shared.domain.base.usecase.cache.CachedValue
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory
import app.catalog.VeldeNor
import app.catalog.LookListing
import app.catalog.LooksSlider
import app.content2.ContentService
import app.data.api.ApiClient
import app.rx.mapSingleErrors
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Single

class LookRepository(
  private val apiClient: ApiClient,
  cachedValueFactory: CachedValueFactory,
  lruCache: LruCache<String, CachedValue<Any>>
) : ValueCache(cachedValueFactory, lruCache), ContentService {

  /**
   * Returns 600000 ms (10 × 60 × 1000) as the expiry requested by ValueCache.
   */
  override fun getExpirationMillis() = TimeUnit.MINUTES.toMillis(10)

  override fun fetchRoomPage(room: String?, style: String?): Single<LookListing> = apiClient.getApi().getLooks(room, style)
    .flatMap { it.toSingle() }
    .map { it.map() }
    .mapSingleErrors()

  override fun fetchPageByKey(urlKey: String): Single<LooksSlider> = apiClient.getApi().getLookSlider(urlKey)
    .flatMap { response ->
      (response.data?.map() as? LooksSlider)?.let {
        // The data is mapped before success is checked, so map also runs on unsuccessful
        // responses.
        if (response.success) {
          Single.just(it)
        } else {
          Single.error(IllegalArgumentException("Something went wrong. Please try again later"))
        }
      } ?: Single.error(IllegalArgumentException("Something went wrong. Please try again later"))
    }

  override fun fetchLinkTarget(url: String): Single<VeldeNor> {
    // Like fetchPageByKey, this applies no mapSingleErrors, so an error from the API Single passes
    // through flatMap to the caller unchanged.
    return apiClient.getApi().getVeldeNorByUrl(url)
      .flatMap { response ->
        response.data?.map()?.let {
          if (response.success) {
            Single.just(it)
          } else {
            Single.error(IllegalArgumentException("Something went wrong. Please try again later"))
          }
        } ?: Single.error(IllegalArgumentException("Something went wrong. Please try again later"))
      }
  }

  /**
   * Same pipeline as fetchRoomPage, but selected by a URL rather than by room and style.
   */
  override fun fetchContentByUrl(url: String): Single<LookListing> = apiClient.getApi().getLookListByUrl(url)
    .flatMap { it.toSingle() }
    .map { it.map() }
    .mapSingleErrors()
}
