/*
 * Use case that takes one string and returns the repository's getProductPrice Single of
 * fabric-sample data. The transformer factory is handed straight to the base class.
 */
package app.model2

import app.catalog.ProductFabricSamplesData
import app.core.mvi.TransformerFactory
import app.product2.ProductRepository
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class FetchProduct(
    schedulersProvider: TransformerFactory,
    private val productRepository: ProductRepository
) : SingleUseCase<String, ProductFabricSamplesData>(schedulersProvider) {
    /**
     * The argument is passed on without checks, so an empty string reaches the repository as is.
     */
    override fun createUseCaseSingle(param: String): Single<ProductFabricSamplesData> =
        productRepository.getProductPrice(param)
}
