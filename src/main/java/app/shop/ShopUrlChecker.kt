package app.shop

import android.net.Uri
import app.preferences3.AppSettings

/**
 * Tells shop URLs by the shop web base URL that the configuration stored for the selected
 * language.
 */
class ShopUrlChecker(private val sharedAppsDataPersistence: AppSettings) {

    private val baseUri: Uri get() = Uri.parse(sharedAppsDataPersistence.shopWebBaseUrl)

    /**
     * The language segment that opens the URL's path ("/de/..." gives "de"); null without one.
     */
    fun languageOf(url: String): String? =
        Uri.parse(url).pathSegments.firstOrNull()?.takeIf { it.length == 2 }

    fun isShopHost(url: String): Boolean =
        baseUri.host.isNullOrEmpty().not() && Uri.parse(url).host.equals(baseUri.host, ignoreCase = true)

    fun isShopPath(url: String): Boolean {
        val basePath = baseUri.path?.trimEnd('/').orEmpty()
        return basePath.isNotEmpty() && Uri.parse(url).path.orEmpty().startsWith(basePath)
    }

    /**
     * True for a URL under the club web base URL (its host, and its path when it has one).
     */
    fun isClubUrl(url: String): Boolean {
        val clubUri = Uri.parse(sharedAppsDataPersistence.clubWebBaseUrl)
        val uri = Uri.parse(url)
        return clubUri.host.isNullOrEmpty().not() && uri.host.equals(clubUri.host, ignoreCase = true) &&
            uri.path.orEmpty().startsWith(clubUri.path?.trimEnd('/').orEmpty())
    }

    fun isShopQuery(url: String): Boolean {
        val baseQuery = baseUri.query.orEmpty()
        return baseQuery.isNotEmpty() && Uri.parse(url).query.orEmpty().contains(baseQuery)
    }
}
