/*
 * A selectable country with resource ids for its name and flag, an optional host and nested
 * variant countries; the helpers compare the code against CountryCode values.
 */
package country

import de.draveria.domain.countries.CountryCode

data class Country(
    val countryCode: String,
    val nameResId: Int,
    val flagResId: Int,
    val host: String? = null,
    val secondNameResId: Int? = null,
    val variants: List<Country> = listOf(),
) {
    fun isBelgium() = countryCode == CountryCode.BE.code

    fun isCustom() = countryCode == CountryCode.CUSTOM.code

    fun hasHost() = host != null
}
