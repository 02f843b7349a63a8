/*
 * Declares the data access the country use cases rely on: one read of the country selection and
 * two saves that signal only completion.
 */
package app.countries

import app.selection3.CountrySelection
import com.callaria.android.domain.countries.Country
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface CountriesRepository {

    fun getCountries(): Single<CountrySelection>

    fun saveLocalEnvironmentEnabled(enabled: Boolean): Completable

    fun saveCountry(country: Country): Completable
}
