/*
 * Returns the selected country code from the repository as a no-argument Single, with the
 * scheduler factory passed to the base class.
 */
package country

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase

class GetCountryCodeUseCase(
    schedulersProvider: TransformerFactory,
    private val countryRepository: CountryRepository,
) : NoParamSingleUseCase<String>(schedulersProvider) {
    override fun createUseCaseSingle() = countryRepository.getSelectedCountryCode()
}
