/*
 * Callback that ChangeCountryUseCase calls with its string parameter once logout completes.
 */
package de.draveria.domain.countries

interface CountryHandler {
    fun selectCountry(countryCode: String)
}
