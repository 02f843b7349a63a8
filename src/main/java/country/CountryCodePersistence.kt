package country

import app.preferences3.AppSettings

/**
 * The country code stored in AppSettings (di2.AppProviders.getSharedAppsId reads it through this):
 * the code chosen on the country selection, empty while none is chosen.
 */
class CountryCodePersistence(private val sharedAppsDataPersistence: AppSettings) {
    fun getCountryCode(): String = sharedAppsDataPersistence.selectedLanguageCode.orEmpty()
}
