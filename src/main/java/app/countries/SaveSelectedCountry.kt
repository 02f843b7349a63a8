/*
 * Action holding a country and an environment flag; the reducer shows loading.
 */
package app.countries

import com.callaria.android.domain.countries.Country

data class SaveSelectedCountry(
    val country: Country,
    val isLocalEnvironmentEnabled: Boolean,
) : Action2()
