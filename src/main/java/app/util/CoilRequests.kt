package app.util

import coil.request.ImageRequest as h_2
import coil.request.CachePolicy

/**
 * The same url is given to both builder calls, and both cache policies are enabled.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun h_2.Builder.withCachedUrl(url: String) =
    memoryCacheKey(url)
        .diskCacheKey(url)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
