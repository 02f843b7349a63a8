/*
 * Loads a product's campaign unless the user is already subscribed to it, and then marks the
 * product as recently viewed. A product without a campaign slug completes at once and is not
 * marked.
 */
package app.productdetail

import app.core.mvi.TransformerFactory
import campaign.CampaignRepository
import de.draveria.domain.entities.product.Product
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import io.reactivex.rxjava3.core.Completable

class CampaignSyncUseCase(
    schedulersProvider: TransformerFactory,
    private val productRepository: ProductDetailsRepository,
    private val campaignRepository: CampaignRepository,
) : ParamCompletableUseCase<Product>(schedulersProvider) {
    override fun createUseCaseCompletable(param: Product): Completable {
        val campaignSlug = param.campaignSlug ?: return Completable.complete()
        val campaignRecentlySubscribedCompletable = campaignRepository
            .isCampaignSubscribed(campaignSlug)
            .flatMapCompletable { recentlySubscribed ->
                when (recentlySubscribed) {
                    true -> Completable.complete()
                    // Only completion matters here: ignoreElement discards the loaded campaign,
                    // and any error stops the chain before markAsRecentlyViewed.
                    false -> campaignRepository.getCampaign(campaignSlug, "").ignoreElement()
                }
            }
        // andThen subscribes to the marking step only after the campaign step completes.
        return campaignRecentlySubscribedCompletable.andThen(
            productRepository.markAsRecentlyViewed(product = param, campaignSlug = campaignSlug)
        )
    }
}
