/*
 * Saves a chosen country and its local environment flag, then switches the locale to that
 * country's code, all as one Completable that the caller subscribes to.
 */
package app.countries

import app.core.mvi.TransformerFactory
import locale.LocaleManager
import com.callaria.android.domain.countries.Country
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import io.reactivex.rxjava3.core.Completable

class SelectCountryUseCase(
    schedulersProvider: TransformerFactory,
    private val countriesRepository: CountriesRepository,
    private val localeManager: LocaleManager,
) : ParamCompletableUseCase<Pair<Country, Boolean>>(schedulersProvider) {

    override fun createUseCaseCompletable(param: Pair<Country, Boolean>): Completable {
        // The pair's first value is the country and the second is the environment flag; because
        // andThen runs each step only after the previous one completes, an error from either save
        // ends the chain and leaves the locale unchanged, while fromAction delays the locale
        // update until subscription.
        val (country, localEnvironmentEnabled) = param
        // Saves the environment flag, then the country, then updates the locale
        return countriesRepository.saveLocalEnvironmentEnabled(localEnvironmentEnabled)
            .andThen(countriesRepository.saveCountry(country))
            .andThen(Completable.fromAction { updateLocale(country) })
    }

    /**
     * Passes only the country code to the locale manager.
     */
    private fun updateLocale(country: Country) {
        localeManager.updateLocale(country.code)
    }
}
