package country

import io.reactivex.rxjava3.core.Single as r_2

/**
 * GetCountriesUseCase and GetCountryCodeUseCase return these results unchanged.
 */
interface CountryRepository {
    fun getSelectedCountryCode(): r_2<String>

    fun getCountries(): r_2<List<Country>>
}
