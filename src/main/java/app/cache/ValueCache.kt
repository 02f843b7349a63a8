/*
 * Caches the results of RxJava Singles in an LruCache, keyed by a method id and a parameter
 * string. cachedSingle first asks getCachedSingle, which emits the stored value or an error when
 * the entry is missing or expired; on any such error it subscribes the supplied Single and stores
 * its success value through the factory. Expired entries are removed when they are read, and
 * subclasses can change the expiry window.
 */
package app.cache

import android.util.LruCache
import app.cache.base.ApiResponseMapper
import de.draveria.shared.domain.base.usecase.cache.CachedValue
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory
import com.callaria.android.domain.exception.ValueInCacheExpired
import com.callaria.android.domain.exception.ValueNotFoundInCache
import io.reactivex.rxjava3.core.Single

open class ValueCache(
    private val cachedValueFactory: CachedValueFactory,
    private val lruCache: LruCache<String, CachedValue<Any>>): ApiResponseMapper() {

    private fun cacheValue(methodCacheId: String, param: String, valueToCache: Any) {
        lruCache.put(
            cacheKey(methodCacheId, param),
            cachedValueFactory.create(valueToCache)
        )
    }

    protected fun <R : Any> cachedSingle(
        methodCacheId: String,
        param: String = "",
        singleToCache: Single<R>
    ): Single<R> {
        // The lookup runs when cachedSingle is called, not on subscribe, so the returned Single
        // keeps that hit or miss. Errors from singleToCache pass through and store nothing.
        return getCachedSingle<R>(methodCacheId, param)
            .onErrorResumeWith(singleToCache
                .doOnSuccess { result ->
                    cacheValue(
                        methodCacheId,
                        param,
                        result
                    )
                })
    }

    private fun cacheKey(methodCacheId: String, param: String): String {
        // For example, id "user" and param "42" give "user_42", and the default empty param gives
        // "user_".
        return "${methodCacheId}_${param}"
    }

    @Suppress("UNCHECKED_CAST")
    private fun <R : Any> getCachedSingle(methodCacheId: String, param: String): Single<R> {
        val keyCachedValue = lruCache[cacheKey(methodCacheId, param)] as? CachedValue<R>

        return if (keyCachedValue != null) {
            if (keyCachedValue.isExpired(getExpirationMillis())) {
                lruCache.remove(cacheKey(methodCacheId, param))
                Single.error(ValueInCacheExpired())
            } else {
                Single.just(keyCachedValue.value)
            }
        } else {
            notFoundError()
        }
    }

    private fun <R : Any> notFoundError(): Single<R> = Single.error(ValueNotFoundInCache())

    /**
     * The default is 30000 ms, or 30 seconds.
     */
    protected open fun getExpirationMillis(): Long = 30000L

    fun clearCache() {
        lruCache.evictAll()
    }

}
