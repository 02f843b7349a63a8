/*
 * Wraps the repository's unparameterised product list fetch as a no-argument use case, handing the
 * transformer factory to the base class.
 */
package app.product2

import app.catalog.ProductBase
import app.catalog.ProductsData
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single

class ProductUseCase(
    schedulersProvider: TransformerFactory,
    private val productRepository: ProductRepository
) : NoParamSingleUseCase<ProductsData<ProductBase>>(schedulersProvider) {
    /**
     * Delegates directly, with no mapping or error handling of its own.
     */
    override fun createUseCaseSingle(): Single<ProductsData<ProductBase>> = productRepository.getProducts()
}
