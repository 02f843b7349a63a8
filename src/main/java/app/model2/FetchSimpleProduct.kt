/*
 * Use case that fetches one product through the repository's getProductByUrlKey with a string
 * argument. It returns that Single unchanged, and the transformer factory goes to the base class.
 */
package app.model2

import app.catalog.Product2
import app.core.mvi.TransformerFactory
import app.product2.ProductRepository
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class FetchSimpleProduct(
    schedulersProvider: TransformerFactory,
    private val productRepository: ProductRepository
) : SingleUseCase<String, Product2>(schedulersProvider) {
    /**
     * A failing or empty result from the repository reaches the caller unchanged.
     */
    override fun createUseCaseSingle(param: String): Single<Product2> =
        productRepository.getProductByUrlKey(param)
}
