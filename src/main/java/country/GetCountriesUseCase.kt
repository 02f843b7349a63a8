/*
 * Exposes the repository's country list as a no-argument Single use case, handing the scheduler
 * factory to the base class.
 */
package country

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single

class GetCountriesUseCase(
    schedulersProvider: TransformerFactory,
    private val countryRepository: CountryRepository,
) : NoParamSingleUseCase<List<Country>>(schedulersProvider) {
    override fun createUseCaseSingle(): Single<List<Country>> = countryRepository.getCountries()
}
