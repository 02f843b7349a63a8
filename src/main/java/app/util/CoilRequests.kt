package app.util

import R3.h_2
import coil.request.CachePolicy

/**
 * The same url is given to both builder calls, and both cache policies are enabled.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun h_2.a_2.withCachedUrl(url: String) =
    i(url)
        .f(url)
        .g(CachePolicy.ENABLED)
        .j(CachePolicy.ENABLED)
