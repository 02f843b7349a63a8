/*
 * Wraps the repository's sku-based product lookup as a SingleUseCase and hands schedulersProvider
 * to the base class.
 */
package app.productdetail

import app.core.mvi.TransformerFactory
import de.draveria.domain.entities.product.Product
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class GetProductUseCase2(
    schedulersProvider: TransformerFactory,
    private val productRepository: ProductDetailsRepository,
) : SingleUseCase<GetProductParam, Product>(schedulersProvider) {

    /**
     * Maps the GetProductParam fields one to one onto loadProduct's named arguments.
     */
    override fun createUseCaseSingle(param: GetProductParam): Single<Product> =
        productRepository.loadProduct(
            sku = param.sku,
            campaignSlug = param.campaignSlug,
            newsletterSlug = param.newsletterSlug,
        )
}
