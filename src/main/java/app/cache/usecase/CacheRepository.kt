package app.cache.usecase

import io.reactivex.rxjava3.core.Completable

/**
 * Storage side of the cache use cases; each call returns a Completable.
 */
interface CacheRepository {

    fun clearCache(): Completable
    fun invalidateCacheForVersion(currentAppVersion: String): Completable
}
