/*
 * Wraps the repository's observeRecentlyViewedProducts as a Single, so each subscription gives one
 * list or one error rather than a stream.
 */
package app.recentlyviewed3

import app.core.mvi.TransformerFactory
import app.productdetail.ProductDetailsRepository
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase

class ObserveRecentlyViewedProductsUseCase(
    schedulersProvider: TransformerFactory,
    private val productsRepository: ProductDetailsRepository,
) : NoParamSingleUseCase<List<RecentlyViewedProduct>>(schedulersProvider) {
    override fun createUseCaseSingle() = productsRepository.observeRecentlyViewedProducts()
}
