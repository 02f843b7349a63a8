@file:JvmName("RequestExtensionsKt")

package de.draveria.android.data.retrofit

import okhttp3.Request

// Query parameters that change per request and must not be part of the cache key
private val IGNORED_PARAMETER_NAMES = listOf(
    "apiTimestamp",
    "apiSecurityToken",
    "appVersion",
    "LoginForm[userToken]",
    "app_id",
    "device",
    "timemachine"
)

fun Request.getUrlParameterCacheKey(): String {
    // Example: /x?a=1&apiTimestamp=5 gives /x?a=1, and /x?apiTimestamp=5 gives /x?.
    return url.queryParameterNames
        .filterNot { it in IGNORED_PARAMETER_NAMES }
        .joinToString("&") {
            // Only the first value counts, so a=1&a=2 and a=1 share a key.
            val parameterValue = url.queryParameterValues(it).firstOrNull()
            "$it=$parameterValue"
        }
        .let { query ->
            "${url.encodedPath}?$query"
        }
}
