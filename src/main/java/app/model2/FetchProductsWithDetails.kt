/*
 * Use case that sends a string list to the repository's getProductsBySkus and returns the paged
 * products Single. It has the same signature as FetchProductListBySkus but calls a different
 * repository method.
 */
package app.model2

import app.catalog.Product2
import app.catalog.ProductsData
import app.core.mvi.TransformerFactory
import app.product2.ProductRepository
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class FetchProductsWithDetails(
    schedulersProvider: TransformerFactory,
    private val productRepository: ProductRepository
) : SingleUseCase<List<String>, ProductsData<Product2>>(schedulersProvider) {
    /**
     * The list is forwarded as given, with no deduplication or empty-list check.
     */
    override fun createUseCaseSingle(param: List<String>): Single<ProductsData<Product2>> =
        productRepository.getProductsBySkus(param)
}
