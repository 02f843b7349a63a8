/*
 * Use case that passes one string to the repository's getCategoryFilters and returns that Single
 * of additional products. The transformer factory goes straight to the base class.
 */
package app.model2

import app.core.mvi.TransformerFactory
import app.product2.ProductRepository
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single
import product.slider.AdditionalProduct

class FetchProductColorVariants(
    schedulersProvider: TransformerFactory,
    private val productRepository: ProductRepository
) : SingleUseCase<String, List<AdditionalProduct>>(schedulersProvider) {
    /**
     * The result is returned unchanged; an empty list from the repository stays empty here.
     */
    override fun createUseCaseSingle(param: String): Single<List<AdditionalProduct>> =
        productRepository.getCategoryFilters(param)
}
