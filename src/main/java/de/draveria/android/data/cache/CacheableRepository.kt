package de.draveria.android.data.cache

import android.util.LruCache
import de.draveria.shared.domain.base.usecase.cache.CachedValue
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory
import de.draveria.shared.domain.base.usecase.cache.ValueInCacheExpired
import de.draveria.shared.domain.base.usecase.cache.ValueNotFoundInCache
import io.reactivex.Single

/**
 * Values are stored in cache under the key "methodCacheId_param", wrapped in a CachedValue.
 */
open class CacheableRepository(
    private val cachedValueFactory: CachedValueFactory,
    private val cache: LruCache<String, CachedValue<Any>>
) {
    private fun store(methodCacheId: String, param: String, value: Any) {
        cache.put(cacheKey(methodCacheId, param), cachedValueFactory.create(value))
    }

    /**
     * E.g. methodCacheId "details" and param "42" give "details_42"; the default empty param gives
     * "details_".
     */
    private fun cacheKey(methodCacheId: String, param: String): String = "${methodCacheId}_$param"

    /**
     * This method get value from cache (in case it is present and not expired), and return
     * Single<R> with this value. Otherwise it returns Single.error with ValueInCacheExpired
     * or ValueNotFoundInCache
     */
    private fun <R> getCachedValue(methodCacheId: String, param: String): Single<R> {
        val cachedValue = cache.get(cacheKey(methodCacheId, param))

        return if (null != cachedValue) {
            if (cachedValue.isExpired(getExpiryMillis())) {
                // Expired entries are dropped on read, so they no longer take LRU space.
                cache.remove(cacheKey(methodCacheId, param))
                Single.error(ValueInCacheExpired())
            } else {
                // Unchecked cast; if two callers share a methodCacheId with different R, the
                // failure surfaces at the caller, not here.
                Single.just(cachedValue.value as R)
            }
        } else {
            errorNotFound()
        }
    }

    /**
     * Subclasses override this to change the lifetime; the default is 30 000 ms.
     */
    protected open fun getExpiryMillis(): Long {
        return 30 * 1000L // 30 seconds
    }

    private fun <R> errorNotFound(): Single<R> = Single.error(ValueNotFoundInCache())

    /**
     * This method is a wrapper for all single methods. It gets cached value and in case it is not found
     * or expired it proceeds to base single (singleToCache).
     * The value emitted by the base single is then stored in cache.
     * In case of error, the error will be passed on as usual.
     */
    protected fun <R> cachedSingle(
        methodCacheId: String,
        param: String = "",
        singleToCache: Single<R>
    ): Single<R> {
        // Any cache error, expired or not found, falls through to singleToCache; its errors pass
        // on unchanged.
        return getCachedValue<R>(methodCacheId, param)
            .onErrorResumeNext(singleToCache.doOnSuccess { result -> store(methodCacheId, param, result as Any) })
    }

    /**
     * Empties entries for every methodCacheId at once.
     */
    fun clearCache() {
        cache.evictAll()
    }

}
