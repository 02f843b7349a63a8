/*
 * Wraps the repository's product-by-URL lookup as a SingleUseCase and hands schedulersProvider to
 * the base class.
 */
package app.productdetail

import app.core.mvi.TransformerFactory
import de.draveria.domain.entities.product.Product
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class GetProductByUrlUseCase(
    schedulersProvider: TransformerFactory,
    private val productRepository: ProductDetailsRepository,
) : SingleUseCase<GetProductByUrlParam, Product>(schedulersProvider) {

    /**
     * Each run builds a new Single from the param's url and slugs.
     */
    override fun createUseCaseSingle(param: GetProductByUrlParam): Single<Product> =
        productRepository.loadProductByUrl(
            url = param.url,
            campaignSlug = param.campaignSlug,
            newsletterSlug = param.newsletterSlug,
        )
}
