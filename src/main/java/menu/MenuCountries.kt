/*
 * Holds the DE, CH and AT codes, which are matched against the selected language code.
 */
package menu

import de.draveria.domain.countries.CountryCode

object MenuCountries {
    val dachCountries = listOf(
        CountryCode.DE.code,
        CountryCode.CH.code,
        CountryCode.AT.code
    )
}
