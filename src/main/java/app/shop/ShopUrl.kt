/*
 * Reports whether a URL's host contains exampleshop and its path starts with /now-api/.
 */
package app.shop

import okhttp3.HttpUrl

fun HttpUrl.isShopApiUrl(): Boolean =
    host.contains("exampleshop") && encodedPath.startsWith("/now-api/")
