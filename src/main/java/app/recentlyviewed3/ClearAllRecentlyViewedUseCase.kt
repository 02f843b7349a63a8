/*
 * Clears stored product details and then the campaign cache as one Completable; andThen starts the
 * cache clear only after the product clear completes, and an error from either fails the chain.
 */
package app.recentlyviewed3

import campaign.CampaignRepository
import app.core.mvi.TransformerFactory
import app.productdetail.ProductDetailsRepository
import de.draveria.shared.domain.base.usecase.CompletableUseCase

class ClearAllRecentlyViewedUseCase(
    schedulersProvider: TransformerFactory,
    private val productsRepository: ProductDetailsRepository,
    private val campaignsRepository: CampaignRepository,
) : CompletableUseCase(schedulersProvider) {
    override fun createUseCaseCompletable() =
        productsRepository.clearProductDetails().andThen(campaignsRepository.clearCache())
}
