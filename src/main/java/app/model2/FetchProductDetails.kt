/*
 * Use case that takes one string, calls the repository's getProductInfo and returns that Single of
 * product looks. The transformer factory goes straight to the base class.
 */
package app.model2

import app.core.mvi.TransformerFactory
import app.product2.ProductRepository
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single
import product.slider.ProductLooks

class FetchProductDetails(
    schedulersProvider: TransformerFactory,
    private val productRepository: ProductRepository
) : SingleUseCase<String, ProductLooks>(schedulersProvider) {
    /**
     * The argument is not validated or transformed before the repository call.
     */
    override fun createUseCaseSingle(param: String): Single<ProductLooks> =
        productRepository.getProductInfo(param)
}
