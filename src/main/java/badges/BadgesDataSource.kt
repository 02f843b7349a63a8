/*
 * Loads badge data through the API client, turns the response into BadgesData or an error, and
 * hands the resulting Single to the inherited cachedSingle under one fixed key. The class serves
 * as the BadgeRepository on top of ValueCache, whose expiry comes from getExpirationMillis.
 */
package badges

import android.util.LruCache
import app.cache.ValueCache
import de.draveria.shared.domain.base.usecase.cache.CachedValue
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory
import app.catalog.BadgesData
import app.data.api.ApiClient
import badge.BadgeRepository
import com.callaria.android.data.entity.dto.BadgesDataDto
import com.callaria.android.data.entity.response.ApiResponse
import io.reactivex.rxjava3.core.Single

class BadgesDataSource(
    cachedValueFactory: CachedValueFactory,
    lruCache: LruCache<String, CachedValue<Any>>,
    private val apiClient: ApiClient
) : ValueCache(cachedValueFactory, lruCache), BadgeRepository {

    /**
     * Mapping runs before fetchBadges wraps the chain, so the Single handed to cachedSingle
     * already emits mapped BadgesData or the mapping error.
     */
    override fun observeBadges(): Single<BadgesData> {
        return apiClient.getApi()
            .getBadges()
            .flatMap { BadgesMapper.mapResponse(it) }
            .fetchBadges()
    }

    private fun Single<BadgesData>.fetchBadges() = cachedSingle(
        "getBadges",
        singleToCache = this
    )

    private object BadgesMapper {
        fun mapResponse(response: ApiResponse<BadgesDataDto>): Single<out BadgesData> {
            // A null data field or a null map() result both end in an IllegalArgumentException
            // error, never a null value.
            return response.data?.map()?.let { badges ->
                Single.just(badges)
            } ?: Single.error(IllegalArgumentException("Badges response cant be null"))
        }
    }

    /**
     * Evaluates to 1,800,000 milliseconds.
     */
    override fun getExpirationMillis() = 3 * 10 * 60 * 1000L // 30 mins
}
