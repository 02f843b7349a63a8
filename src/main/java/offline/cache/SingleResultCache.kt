package offline.cache

import android.util.LruCache
import cache.CachedValue
import cache.CachedValueFactory
import de.draveria.shared.domain.base.usecase.cache.ValueInCacheExpired
import de.draveria.shared.domain.base.usecase.cache.ValueNotFoundInCache
import io.reactivex.rxjava3.core.Single

/**
 * In-memory cache for the results of methods returning Singles.
 */
open class SingleResultCache(
    private val cachedValueFactory: CachedValueFactory,
    private val lruCache: LruCache<String, CachedValue<Any>>
) {

    private fun putValue(methodCacheId: String, param: String, valueToCache: Any?) {
        lruCache.put(cacheKey(methodCacheId, param), cachedValueFactory.create(valueToCache))
    }

    private fun cacheKey(methodCacheId: String, param: String): String {
        // For example getUser and 42 give getUser_42, and the default empty param gives getUser_.
        return "${methodCacheId}_$param"
    }

    private fun <R> lookupCached(methodCacheId: String, param: String): Single<R> {
        val cachedValue = lruCache[cacheKey(methodCacheId, param)]
        return if (cachedValue == null) {
            notFoundError()
        } else if (cachedValue.isExpired(getExpiryMillis())) {
            // Expired entries are removed here, so the next lookup for this key reports not found.
            lruCache.remove(cacheKey(methodCacheId, param))
            Single.error(ValueInCacheExpired())
        } else {
            // This is an unchecked cast, so callers must use the same R for a given methodCacheId
            // and param.
            Single.just(cachedValue.value as R)
        }
    }

    private fun <R> notFoundError(): Single<R> {
        return Single.error(ValueNotFoundInCache())
    }

    protected open fun getExpiryMillis(): Long {
        return CACHE_EXPIRY_MS
    }

    /**
     * Builds a single that will serve a cached value if a cached value for the unique method and
     * param exist that is not too old. If there is no previous cached value to serve, the
     * singleToCache will be returned instead and - the resulting value switched from the new item
     * will be cached again afterwards.
     */
    protected fun <R> cachedSingle(
        methodCacheId: String,
        param: String = "",
        singleToCache: Single<R>
    ): Single<R> {
        // Any lookup error, missing or expired, falls back to singleToCache, whose value is
        // stored.
        return lookupCached<R>(methodCacheId, param)
            .onErrorResumeWith(singleToCache
                .doOnSuccess { result ->
                    putValue(methodCacheId, param, result)
                })
    }

    fun clearCache() {
        lruCache.evictAll()
    }

    companion object {

        /**
         * 30000 ms is 30 seconds.
         */
        internal const val CACHE_EXPIRY_MS: Long = 30000L
    }
}
