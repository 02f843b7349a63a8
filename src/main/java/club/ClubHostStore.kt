package club

import app.preferences3.AppSettings

/**
 * The Club host of a country, as the country's configuration stored it (its Club web base URL
 * without the scheme). The settings hold the base URL of the selected country only, so any other
 * country, or a country whose configuration has not been loaded yet, has no host.
 */
class ClubHostStore(private val sharedAppsDataPersistence: AppSettings) {

    fun getHost(countryCode: String): String? =
        sharedAppsDataPersistence.clubWebBaseUrl
            .takeIf { countryCode == sharedAppsDataPersistence.selectedLanguageCode }
            ?.substringAfter("://")
            ?.ifEmpty { null }
}
