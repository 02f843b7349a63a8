/*
 * Builds the country selection list from the configuration. buildItems maps each country, with its
 * language variants from buildLanguages, then appends all debug environments. Country names come
 * from java.util.Locale in the device's first configured locale. Flags come from a fixed country
 * mapping in which only Belgium varies by language.
 */
package app.locale.config

import android.content.Context
import countryselection.CountryItem
import countryselection.DebugEnvironmentItem
import countryselection.LanguageItem
import countryselection.SelectionItem
import countryselection2.CountrySelectionConfiguration
import de.draveria.android.R
import de.draveria.shared.domain.locale.country.AppCountry
import de.draveria.shared.domain.locale.language.AppLanguage
import java.util.Locale

/**
 * Turns the country configuration into the list items of the country selection: each country
 * with its name in the screen's language and its flag, then the debug environments. While
 * loading, no item takes clicks.
 */
class LocaleConfigMapper(private val context: Context) {

    /**
     * First locale of the current resource configuration, read again on each access so a changed
     * device language is used.
     */
    private val displayLocale: Locale
        get() = context.resources.configuration.locales[0]

    fun buildItems(countryConfig: CountrySelectionConfiguration?, isLoading: Boolean): List<SelectionItem> {
        // No configuration yet yields an empty list, not placeholder items.
        if (countryConfig == null) return emptyList()
        val countries = countryConfig.countries.map { (country, languages) ->
            CountryItem(
                sourceDataObject = country,
                languageVariants = buildLanguages(country, languages),
                name = countryName(country),
                isClickable = !isLoading,
                flagResId = flagOf(country),
            )
        }
        val environments = countryConfig.debugEnvironments.map {
            DebugEnvironmentItem(sourceDataObject = it, name = it.envName, isClickable = !isLoading)
        }
        // Countries always come before debug environments.
        return countries + environments
    }

    /**
     * One item per language, titled with the language's own name and described by the country.
     */
    fun buildLanguages(country: AppCountry, languages: List<AppLanguage>): List<LanguageItem> =
        languages.map { language ->
            val locale = Locale(language.isoCode)
            // The title is the language named in itself with a capital first letter, e.g. "fr"
            // gives "Français".
            LanguageItem(
                sourceDataObject = language,
                title = locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) },
                description = countryName(country),
                flagResId = flagOf(country, language),
            )
        }

    /**
     * A country-only Locale is used, e.g. iso code "de" becomes "DE" and is named "Germany" when
     * the display locale is English.
     */
    private fun countryName(country: AppCountry): String =
        Locale("", country.isoCode.uppercase()).getDisplayCountry(displayLocale)

    /**
     * Only Belgium picks its flag by language: FR and NL get their own flags, while any other or a
     * null language gets the plain Belgian flag.
     */
    private fun flagOf(country: AppCountry, language: AppLanguage? = null): Int = when (country) {
        AppCountry.AT -> R.drawable.flag_at
        AppCountry.BE -> when (language) {
            AppLanguage.FR -> R.drawable.flag_be_fr
            AppLanguage.NL -> R.drawable.flag_be_nl
            else -> R.drawable.flag_be
        }
        AppCountry.CH -> R.drawable.flag_ch
        AppCountry.CZ -> R.drawable.flag_cz
        AppCountry.DE -> R.drawable.flag_de
        AppCountry.ES -> R.drawable.flag_es
        AppCountry.FR -> R.drawable.flag_fr
        AppCountry.IT -> R.drawable.flag_it
        AppCountry.NL -> R.drawable.flag_nl
        AppCountry.PL -> R.drawable.flag_pl
        AppCountry.SK -> R.drawable.flag_sk
        AppCountry.PT -> 0
    }
}
