/*
 * Wraps a repository lookup by URL as a single-shot use case. The pair's string is passed in as
 * the URL and its flag is forwarded unchanged. The repository's Single of Product2 data is
 * returned as is.
 */
package app.productlist

import app.catalog.Product2
import app.catalog.ProductsData
import app.core.mvi.TransformerFactory
import app.product2.ProductRepository
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class EmptySearchNewProductsUseCase(
    schedulersProvider: TransformerFactory,
    private val productRepository: ProductRepository
) : SingleUseCase<Pair<String, Boolean>, ProductsData<Product2>>(schedulersProvider) {

    override fun createUseCaseSingle(param: Pair<String, Boolean>): Single<ProductsData<Product2>> {
        return productRepository.getProductsByUrl(param.first, param.second)
    }
}
