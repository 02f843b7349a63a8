package app.countries4

import app.countries.CountriesRepository
import app.countries.CountrySelection
import app.preferences3.AppSettings
import com.callaria.android.domain.countries.Country
import kj.r_2

class AppsCountryStore(private val sharedAppsDataPersistence: AppSettings) : CountriesRepository {

    override fun getCountries() : r_2<CountrySelection> {
        return r_2.o { fetchSelectedCountry() }
    }

    override fun saveLocalEnvironmentEnabled(enabled: Boolean): kj.a_2 {
        return kj.a_2.n {
            setEnabledFlag(enabled)
            kj.a_2.d()
        }
    }

    override fun saveCountry(country: Country): kj.a_2 {
        return kj.a_2.n {
            // The country code is stored as the selected language code, the same value
            // fetchSelectedCountry reads back.
            sharedAppsDataPersistence.setSelectedLanguageCode(country.code)
            kj.a_2.d()
        }
    }

    private fun fetchSelectedCountry(): CountrySelection {
        val selectedLanguageCode = sharedAppsDataPersistence.getSelectedLanguageCode()
        // A missing stored code yields CountrySelection.None rather than an error.
        return if (selectedLanguageCode != null) {
            CountrySelection.Selected(selectedLanguageCode)
        } else {
            CountrySelection.None
        }
    }

    /**
     * Only the local environment flag is written; the stored country is untouched.
     */
    private fun setEnabledFlag(enabled: Boolean) {
        sharedAppsDataPersistence.setLocalEnvironment(enabled)
    }
}
