/*
 * Action carrying the country that the reducer shows as selected.
 */
package app.countries

import com.callaria.android.domain.countries.Country

data class CountrySelectionSucceeded(
    val country: Country,
) : Action2()
