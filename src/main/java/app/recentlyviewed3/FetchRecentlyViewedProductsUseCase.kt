/*
 * Exposes the product repository's loadRecentlyViewedProducts as a Single use case with no
 * parameter that yields a list of RecentlyViewedProduct; the scheduler factory goes to the
 * NoParamSingleUseCase base.
 */
package app.recentlyviewed3

import app.core.mvi.TransformerFactory
import app.productdetail.ProductDetailsRepository
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase

class FetchRecentlyViewedProductsUseCase(
    schedulersProvider: TransformerFactory,
    private val productsRepository: ProductDetailsRepository,
) : NoParamSingleUseCase<List<RecentlyViewedProduct>>(schedulersProvider) {
    override fun createUseCaseSingle() = productsRepository.loadRecentlyViewedProducts()
}
