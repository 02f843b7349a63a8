/*
 * Parameterless use case that returns the repository's brand list as a Single of value
 * propositions. The transformer factory goes straight to the base class.
 */
package app.model2

import app.catalog.ValueProposition2
import app.core.mvi.TransformerFactory
import app.product2.ProductRepository
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single

class FetchAllProducts(
    schedulersProvider: TransformerFactory,
    private val productRepository: ProductRepository
) : NoParamSingleUseCase<List<ValueProposition2>>(schedulersProvider) {
    /**
     * Returns the repository Single from getBrands as is, with no mapping, filtering or caching in
     * this class.
     */
    override fun createUseCaseSingle(): Single<List<ValueProposition2>> =
        productRepository.getBrands()
}
