/*
 * Returns the product repository's refreshProduct Completable, usable both as a CompletableUseCase
 * and as a BannerCommand; the override is public, so callers can get the Completable directly.
 */
package app.recentlyviewed3

import contract.BannerCommand
import app.core.mvi.TransformerFactory
import app.productdetail.ProductDetailsRepository
import de.draveria.shared.domain.base.usecase.CompletableUseCase

class ClearRecentlyViewedProductsUseCase(
    schedulersProvider: TransformerFactory,
    private val productsRepository: ProductDetailsRepository,
) : BannerCommand,
    CompletableUseCase(schedulersProvider) {
    public override fun createUseCaseCompletable() = productsRepository.refreshProduct()
}
