/*
 * Describes a selectable country by code and resource ids, with an optional host, an optional
 * second name and nested variants; the flags compare countryCode with CountryCode entries.
 */
package de.draveria.domain.countries

data class Country(
    val countryCode: String,
    val nameResId: Int,
    val flagResId: Int,
    val host: String? = null,
    val secondNameResId: Int? = null,
    val variants: List<Country> = emptyList()
) {
    val isBelgium: Boolean
        get() = countryCode == CountryCode.BE.code
    val isCustom: Boolean
        get() = countryCode == CountryCode.CUSTOM.code
    /**
     * A blank host still counts as present, since only null is checked.
     */
    val hasHost: Boolean
        get() = host != null
}
