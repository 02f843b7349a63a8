/*
 * Packs the country-with-language list and the debug environments read from the
 * DebugEnvironmentProvider into one CountrySelectionConfiguration. It emits that configuration as
 * a Single through the NoParamSingleUseCase base, which is given the TransformerFactory.
 */
package app.locale4

import app.core.mvi.TransformerFactory
import app.core.mvi.singleOf
import config.debug.DebugEnvironmentProvider
import countryselection2.CountrySelectionConfiguration
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single

class LocaleConfigUseCase(schedulersProvider: TransformerFactory, private val localeConfigRepository: DebugEnvironmentProvider) :
    NoParamSingleUseCase<CountrySelectionConfiguration>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<CountrySelectionConfiguration> {
        val countries = localeConfigRepository.countriesWithLanguages
        val environments = localeConfigRepository.debugEnvironments
        return CountrySelectionConfiguration(countries, environments).singleOf()
    }
}
