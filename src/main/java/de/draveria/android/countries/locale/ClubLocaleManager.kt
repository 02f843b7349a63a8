/*
 * Picks the app Locale from the stored shop code, else the device's first language, else "en".
 * getLocale returns that Locale through toLocale, and updateLocale also writes it into the shared
 * Resources configuration so later resource lookups use it.
 */
package de.draveria.android.countries.locale

import android.content.Context
import android.os.LocaleList
import androidx.core.os.ConfigurationCompat
import de.draveria.android.data.persistence.SettingsPersistence
import de.draveria.domain.countries.CountryCode
import locale.LocaleManager
import java.util.Locale

class ClubLocaleManager(
    private val context: Context,
    private val settingsPersistence: SettingsPersistence
) : LocaleManager {

    override fun updateLocale(countryCode: String) {
        val resources = context.resources
        // Returns without any change when the resources carry no configuration.
        val configuration = resources.configuration ?: return

        val selectedLocaleCode = settingsPersistence.selectedShop ?: getDeviceLanguage()
        toLocale(selectedLocaleCode).let {
            configuration.setLocales(LocaleList(it))
            resources.updateConfiguration(configuration, null)
        }
    }

    override fun getLocale(): Locale {
        val selectedLocaleCode = settingsPersistence.selectedShop
            ?: getDeviceLanguage()
        return toLocale(selectedLocaleCode)
    }

    private fun getDeviceLanguage(): String {
        val app = context.resources
        val conf = app.configuration
        val locale = ConfigurationCompat.getLocales(conf)[0]
        // A missing first locale, or one with an empty language, yields "en".
        val language = locale?.language.orEmpty()
        return if (language.isEmpty()) {
            "en"
        } else {
            language
        }
    }

    /**
     * Known codes map to fixed language and country pairs. Any other code is used as both language
     * and country, so "fr" gives fr_FR because Locale upper-cases the country part.
     */
    override fun toLocale(countryCode: String): Locale =
        when (countryCode) {
            CountryCode.CH.code -> Locale("de", "CH")
            CountryCode.AT.code -> Locale("de", "AT")
            CountryCode.CZ.code, "cs" -> Locale("cs", "CZ")
            CountryCode.EN.code -> Locale("en")
            CountryCode.MOBILE.code -> Locale("de", "DE")
            else -> Locale(countryCode, countryCode)
        }


    companion object {

        /**
         * Each call creates a new manager with its own SettingsPersistence for the given context.
         */
        fun getInstance(context: Context): ClubLocaleManager =
            ClubLocaleManager(
                context = context,
                settingsPersistence = SettingsPersistence(context)
            )

    }
}
