/*
 * Action delivering a new country list, which replaces the state's list and clears loading.
 */
package de.draveria.domain.countries

data class UpdateCountries(val countries: List<Country>) : CountrySelectionAction()
