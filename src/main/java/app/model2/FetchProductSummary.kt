/*
 * Use case that looks up one product through the repository's getProduct with a string key. It
 * returns that Single unchanged, and the transformer factory goes to the base class.
 */
package app.model2

import app.catalog.Product2
import app.core.mvi.TransformerFactory
import app.product2.ProductRepository
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class FetchProductSummary(
    schedulersProvider: TransformerFactory,
    private val productRepository: ProductRepository
) : SingleUseCase<String, Product2>(schedulersProvider) {
    /**
     * This class adds no error handling, so a failed Single from the repository is passed on as
     * is.
     */
    override fun createUseCaseSingle(param: String): Single<Product2> =
        productRepository.getProduct(param)
}
