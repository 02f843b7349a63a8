/*
 * Extends a URL string with device, country and tracking query parameters, but only when the host
 * contains "homeshop" or there is no host.
 */
package app.urls

import android.net.Uri

fun String.buildUrl(
    countryCode: String,
    isTablet: Boolean,
    enableTracking: Boolean,
    anonymousId: String?
): String {
    return Uri.parse(this).buildUpon().run {
        // A null host makes null != false true, so host-less URLs also get the parameters.
        if (build().host?.contains("homeshop") != false) {
            appendQueryParameter("device", if (isTablet) "androidapptablet" else "androidapp")
            appendQueryParameter("country", countryCode)
            appendQueryParameter("enableTracking", if (enableTracking) "true" else "false")
            if (enableTracking) {
                appendQueryParameter("anonymousId", anonymousId)
            }
        }
        build().toString()
    }
}
