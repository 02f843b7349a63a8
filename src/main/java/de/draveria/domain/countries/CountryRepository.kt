/*
 * Source of the country list and of the selected country, both as Singles.
 */
package de.draveria.domain.countries

import io.reactivex.Single

interface CountryRepository {

    fun getCountries(): Single<List<Country>>

    fun getSelectedCountry(): Single<String>

}
