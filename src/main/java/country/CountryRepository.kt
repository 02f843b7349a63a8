package country

import kj.r_2

/**
 * GetCountriesUseCase and GetCountryCodeUseCase return these results unchanged.
 */
interface CountryRepository {
    fun getSelectedCountryCode(): r_2<String>

    fun getCountries(): r_2<List<Country>>
}
