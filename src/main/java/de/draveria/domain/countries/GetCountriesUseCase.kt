/*
 * Wraps countryRepository.getCountries as a use case with no parameter; SingleUnitUseCase receives
 * the schedulers provider, and the Single is returned unchanged.
 */
package de.draveria.domain.countries

import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.shared.domain.base.usecase.SingleUnitUseCase
import io.reactivex.Single

class GetCountriesUseCase(
    schedulersProvider: SchedulersProvider,
    private val countryRepository: CountryRepository
) : SingleUnitUseCase<List<Country>>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<List<Country>> = countryRepository.getCountries()

}
