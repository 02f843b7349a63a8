/*
 * Single-shot use case that fetches search products. The pair's string and flag are passed
 * straight to the repository's getSearchProducts, and its Single is returned as is.
 */
package app.productlist

import app.catalog.ProductBase
import app.catalog.ProductsData
import app.core.mvi.TransformerFactory
import app.product2.ProductRepository
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class ProductsByFilterUseCase(
    schedulersProvider: TransformerFactory,
    private val productRepository: ProductRepository
) : SingleUseCase<Pair<String, Boolean>, ProductsData<ProductBase>>(
    schedulersProvider
) {

    override fun createUseCaseSingle(param: Pair<String, Boolean>): Single<ProductsData<ProductBase>> =
        productRepository.getSearchProducts(param.first, param.second)
}
