package app.cache.usecase

import io.reactivex.rxjava3.core.Completable as a_2

/**
 * Storage side of the cache use cases; each call returns an a_2.
 */
interface CacheRepository {

    fun clearCache(): a_2
    fun invalidateCacheForVersion(currentAppVersion: String): a_2
}
