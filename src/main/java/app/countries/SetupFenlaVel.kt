/*
 * Action carrying a country, which the reducer treats as loading.
 */
package app.countries

import com.callaria.android.domain.countries.Country

data class SetupFenlaVel(
    val country: Country,
) : Action2()
