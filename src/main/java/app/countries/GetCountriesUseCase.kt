/*
 * Loads the country selection by delegating straight to the repository, and hands the transformer
 * factory to its base class.
 */
package app.countries

import app.core.mvi.TransformerFactory
import app.selection3.CountrySelection
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single

class GetCountriesUseCase(
    schedulersProvider: TransformerFactory,
    private val countriesRepository: CountriesRepository,
) : NoParamSingleUseCase<CountrySelection>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<CountrySelection> {
        return countriesRepository.getCountries()
    }
}
