package app.productdetail

import app.core.mvi.TransformerFactory
import campaign.CampaignRepository
import de.draveria.domain.entities.product.Product
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import kj.a_2

class CampaignSyncUseCase(
    schedulersProvider: TransformerFactory,
    private val productRepository: ProductDetailsRepository,
    private val campaignRepository: CampaignRepository,
) : ParamCompletableUseCase<Product>(schedulersProvider) {
    override fun createUseCaseCompletable(param: Product): a_2 {
        // A product with no campaign slug returns early without touching either repository.
        val campaignSlug = param.campaignSlug ?: return a_2.d()
        val campaignRecentlySubscribedCompletable = campaignRepository
            .isCampaignSubscribed(campaignSlug)
            .n { recentlySubscribed ->
                when (recentlySubscribed) {
                    true -> a_2.d()
                    // The campaign is fetched again only when it is not recently subscribed.
                    false -> campaignRepository.getCampaign(campaignSlug, null).p()
                }
            }
        // The product is marked as recently viewed under the same slug that the subscription check
        // used.
        return campaignRecentlySubscribedCompletable.b(
            productRepository.markAsRecentlyViewed(product = param, campaignSlug = campaignSlug)
        )
    }
}
