package app.club

import android.net.Uri
import app.preferences3.AppSettings

/**
 * Tells club URLs by the club web base URL that the configuration stored for the selected
 * language.
 */
class ClubUrlChecker(private val sharedAppsDataPersistence: AppSettings) {

    private val baseUri: Uri get() = Uri.parse(sharedAppsDataPersistence.clubWebBaseUrl)

    /**
     * The language segment that opens the URL's path ("/de/..." gives "de"); null without one.
     */
    fun languageOf(url: String): String? =
        Uri.parse(url).pathSegments.firstOrNull()?.takeIf { it.length == 2 }

    fun isClubHost(url: String): Boolean =
        baseUri.host.isNullOrEmpty().not() && Uri.parse(url).host.equals(baseUri.host, ignoreCase = true)

    fun isClubPath(url: String): Boolean {
        val basePath = baseUri.path?.trimEnd('/').orEmpty()
        return basePath.isNotEmpty() && Uri.parse(url).path.orEmpty().startsWith(basePath)
    }

    fun isClubQuery(url: String): Boolean {
        val baseQuery = baseUri.query.orEmpty()
        return baseQuery.isNotEmpty() && Uri.parse(url).query.orEmpty().contains(baseQuery)
    }
}
