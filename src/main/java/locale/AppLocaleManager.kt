package locale

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import androidx.core.os.ConfigurationCompat
import app.preferences3.AppSettings
import de.draveria.domain.countries.CountryCode
import java.util.Locale

/**
 * AppLocaleManager:
 *
 * - the selected language code and the auto-translation flag are read from [AppSettings]
 *
 * usage:
 * [updateLocale] update resource configuration with selected locale
 * [toLocale] evaluate locale depending on input string.
 * [getLocale] return current locale
 *
 * Locale evaluation from the provided country code
 * [CH] => de_CH
 * [AT] => de_AT
 * [CZ, cs] => cs_CZ
 * [en] => en
 * [MOBILE, CAP, CUSTOM, LOCAL, CORE, DEMO, RELEASE] => de_DE
 * else same language and country passed in the argument
 */
class AppLocaleManager(private val context: Context, private val sharedAppsDataPersistence: AppSettings) : LocaleManager {

    /**
     * Return default language, if system default language is empty we explicitly provide "en"
     */
    private fun getDefaultLanguage() = ConfigurationCompat.getLocales(context.resources.configuration)[0]?.language.orEmpty().ifEmpty { "en" }

    override fun updateLocale(countryCode: String) {
        context.resources.apply {
            this.configuration?.let { configuration ->
                val selectedLocale = sharedAppsDataPersistence.selectedLanguageCode ?: getDefaultLanguage()
                // The locale list is replaced with a single locale, so no fallback locales remain
                // in the configuration.
                configuration.setLocales(LocaleList(toLocale(selectedLocale)))
                updateConfiguration(configuration, null)
            }
        }
    }

    /**
     * Uses the same fallback as updateLocale: stored selection first, then the system language,
     * then "en".
     */
    override fun getLocale(): Locale = toLocale(sharedAppsDataPersistence.selectedLanguageCode ?: getDefaultLanguage())

    /**
     * Return Locale corresponding to the provided country code
     */
    override fun toLocale(countryCode: String): Locale {
        // Auto-translation overrides every code, including CH and CZ, and yields English with no
        // country.
        if (sharedAppsDataPersistence.isAutoTranslate()) return Locale("en") // if auto translation returns english language
        // Codes not listed below become both language and country, so "fr" gives Locale("fr",
        // "fr"), which Locale normalises to fr_FR.
        return when {
            countryCode == CountryCode.CH.code -> Locale("de", "CH")
            countryCode == CountryCode.AT.code -> Locale("de", "AT")
            // Both the country code and the language code "cs" resolve to Czech.
            countryCode == CountryCode.CZ.code || countryCode == "cs" -> Locale("cs", "CZ")
            countryCode == CountryCode.EN.code -> Locale("en")
            // These non-country codes all resolve to German for Germany.
            countryCode == CountryCode.MOBILE.code
                || countryCode == CountryCode.CAP.code
                || countryCode == CountryCode.CORE.code
                || countryCode == CountryCode.DEMO.code
                || countryCode == CountryCode.RELEASE.code
                || countryCode == CountryCode.CUSTOM.code
                || countryCode == CountryCode.LOCAL.code -> Locale("de", "DE")
            else -> Locale(countryCode, countryCode)
        }
    }
}
