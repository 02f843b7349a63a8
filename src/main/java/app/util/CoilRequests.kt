/*
 * Keys both Coil caches by the URL string and enables memory and disk caching for the request.
 */
package app.util

import coil.request.ImageRequest
import coil.request.CachePolicy

@Suppress("NOTHING_TO_INLINE")
inline fun ImageRequest.Builder.withCachedUrl(url: String) =
    memoryCacheKey(url)
        .diskCacheKey(url)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
