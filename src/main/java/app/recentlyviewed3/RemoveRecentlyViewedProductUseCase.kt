/*
 * Takes a String and returns the product repository's reserveProduct Completable for it; the
 * scheduler factory goes to ParamCompletableUseCase.
 */
package app.recentlyviewed3

import app.core.mvi.TransformerFactory
import app.productdetail.ProductDetailsRepository
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase

class RemoveRecentlyViewedProductUseCase(
    schedulersProvider: TransformerFactory,
    private val productsRepository: ProductDetailsRepository,
) : ParamCompletableUseCase<String>(schedulersProvider) {
    override fun createUseCaseCompletable(param: String) = productsRepository.reserveProduct(param)
}
