/*
 * Stores the user's selected shop and a tooltip flag in a private preferences file. The shop is
 * checked against CountryCode on every read, so callers only get a known code or null.
 */
package de.draveria.android.data.persistence

import android.content.Context
import android.content.SharedPreferences
import de.draveria.domain.countries.CountryCode

class SettingsPersistence(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_SETTINGS, Context.MODE_PRIVATE)

    val selectedShop: String?
        get() {
            // A stored "CSx" becomes "cz" here and is returned only if some CountryCode has that
            // code; an unknown or missing value gives null.
            val pref = preferences.getString(PREF_KEY_SELECTED_SHOP, null)
            val shopCode = normalizeShopCode(pref)
            return if (CountryCode.values().any { it.code == shopCode }) shopCode else null
        }

    /**
     * commit writes synchronously and returns whether it succeeded. The raw string is stored, and
     * normalization happens only on read.
     */
    fun setSelectedShop(locale: String): Boolean =
        preferences.edit().putString(PREF_KEY_SELECTED_SHOP, locale).commit()

    fun setTooltipEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(PREF_TOOLTIP, enabled).apply()
    }

    fun isTooltipEnabled(): Boolean = preferences.getBoolean(PREF_TOOLTIP, false)

    // Codes starting with "cs" are mapped to "cz"
    private fun normalizeShopCode(shopCode: String?): String? =
        shopCode?.takeIf { it.startsWith("cs", true) }?.let { "cz" } ?: shopCode

    private companion object {
        const val PREFERENCES_SETTINGS = "settings_storage"
        const val PREF_KEY_SELECTED_SHOP = "selected_shop"
        const val PREF_TOOLTIP = "tooltip"
    }
}
