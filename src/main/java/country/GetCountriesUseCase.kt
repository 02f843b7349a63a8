package country

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single as r_2

class GetCountriesUseCase(
    schedulersProvider: TransformerFactory,
    private val countryRepository: CountryRepository,
) : NoParamSingleUseCase<List<Country>>(schedulersProvider) {
    /**
     * Returns the repository result as is. The schedulersProvider is only handed to the base
     * class.
     */
    override fun createUseCaseSingle(): r_2<List<Country>> = countryRepository.getCountries()
}
