/*
 * Backs CountriesRepository with AppSettings, storing the selected country's code in
 * selectedLanguageCode. Each method returns a lazy Rx type, so the settings are read or written
 * only on subscription, and again on every subscription. Exceptions thrown while doing so reach
 * subscribers as errors.
 */
package app.countries4

import app.countries.CountriesRepository
import app.selection3.CountrySelection
import app.preferences3.AppSettings
import com.callaria.android.domain.countries.Country
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

class AppsCountryStore(private val sharedAppsDataPersistence: AppSettings) : CountriesRepository {

    override fun getCountries() : Single<CountrySelection> {
        return Single.fromCallable { fetchSelectedCountry() }
    }

    override fun saveLocalEnvironmentEnabled(enabled: Boolean): Completable {
        return Completable.defer {
            setEnabledFlag(enabled)
            Completable.complete()
        }
    }

    override fun saveCountry(country: Country): Completable {
        return Completable.defer {
            sharedAppsDataPersistence.selectedLanguageCode = country.code
            Completable.complete()
        }
    }

    /**
     * A null stored code maps to CountrySelection.None; any other value becomes Selected with that
     * code.
     */
    private fun fetchSelectedCountry(): CountrySelection {
        val selectedLanguageCode = sharedAppsDataPersistence.selectedLanguageCode
        return if (selectedLanguageCode != null) {
            CountrySelection.Selected(selectedLanguageCode)
        } else {
            CountrySelection.None
        }
    }

    private fun setEnabledFlag(enabled: Boolean) {
        sharedAppsDataPersistence.setLocalEnvironment(enabled)
    }
}
