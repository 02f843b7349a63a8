package locale

import java.util.Locale

/**
 * The app's locale, from the language the user selected.
 */
interface LocaleManager {
    fun updateLocale(countryCode: String)
    fun getLocale(): Locale
    fun toLocale(countryCode: String): Locale
}
