/*
 * Resolves the app's display locale from the saved language code, or from the device's first
 * language when none is saved, and writes it into the application resources. applyLocale and the
 * locale property use the same fallback and both pass the chosen code through localeFor to build
 * the Locale.
 */
package app.locale2

import android.content.Context
import android.os.LocaleList
import androidx.core.os.ConfigurationCompat
import app.preferences3.AppSettings
import com.callaria.android.domain.countries.Country
import java.util.Locale
import localization.LocaleManager

private const val DEFAULT_LANGUAGE = "en"
private const val DEFAULT_GERMANY = "de"
private const val CZECH_LANGUAGE = "cs"

class AppLocaleManager(
    context: Context,
    private val sharedAppsDataPersistence: AppSettings,
) : LocaleManager {

    private val appContext = context

    /**
     * First language of the device configuration, or "en" when there is no locale or its language
     * is empty.
     */
    private val defaultLanguage: String
        get() {
            val defaultLocale = ConfigurationCompat.getLocales(appContext.resources.configuration).get(0)
            val deviceLanguage = defaultLocale?.language ?: ""
            return deviceLanguage.ifEmpty { DEFAULT_LANGUAGE }
        }

    override fun applyLocale(countryCode: String) {
        appContext.resources.configuration?.apply {
            val languageCode = sharedAppsDataPersistence.selectedLanguageCode ?: defaultLanguage
            val locale = localeFor(languageCode)
            setLocales(LocaleList(locale))
            appContext.resources.updateConfiguration(this, null)
        }
    }

    override val locale: Locale
        get() = sharedAppsDataPersistence.selectedLanguageCode?.let { localeFor(it) } ?: localeFor(defaultLanguage)

    /**
     * Switzerland maps to de_CH and Czech to a language-only cs locale. Any other code is used as
     * both language and region, e.g. "fr" gives fr_FR because Locale uppercases the region.
     */
    override fun localeFor(countryCode: String): Locale {
        return when (countryCode) {
            Country.SWITZERLAND.code -> Locale(DEFAULT_GERMANY, "CH")
            Country.CZECH.code -> Locale(CZECH_LANGUAGE)
            else -> Locale(countryCode, countryCode)
        }
    }

}
