/*
 * Exposes BrandRepository.getBrandList as a parameterless Single use case and passes the
 * TransformerFactory on to the base class.
 */
package app.brands

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single

class BrandListUseCase(
    schedulersProvider: TransformerFactory,
    private val brandRepository: BrandRepository
) : NoParamSingleUseCase<List<Brand>>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<List<Brand>> {
        return brandRepository.getBrandList()
    }
}
