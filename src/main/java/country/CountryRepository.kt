/*
 * Read-only source of the selected country code and of the full country list.
 */
package country

import io.reactivex.rxjava3.core.Single

interface CountryRepository {
    fun getSelectedCountryCode(): Single<String>

    fun getCountries(): Single<List<Country>>
}
