/*
 * Single-method contract that turns a data value plus request options into a string cache key.
 */
package app.cache.key

import app.cache.request.RequestOptions

fun interface CacheKeyFactory<T : Any> {

    fun generateKey(data: T, options: RequestOptions) : String
}
