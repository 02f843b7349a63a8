package app.countries

import app.selection3.CountrySelection as CountryList
import com.callaria.android.domain.countries.Country
import io.reactivex.rxjava3.core.Completable as a_2
import io.reactivex.rxjava3.core.Single as r_2

interface CountriesRepository {

    fun getCountries(): r_2<CountryList>

    /**
     * Both saves return values that SelectCountryUseCase chains in order.
     */
    fun saveLocalEnvironmentEnabled(enabled: Boolean): a_2

    fun saveCountry(country: Country): a_2
}
