/*
 * Fetches campaign details by slug from the repository as a single-value use case. The Pair's
 * first value is passed as the slug and the second as the sorting string, so callers must build it
 * in that order. The schedulers provider is only handed to the SingleUseCase base class.
 */
package campaign

import app.core.mvi.TransformerFactory
import de.draveria.domain.entities.campaign.CampaignDetails
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class CampaignDetailsBySlugUseCase(
    schedulersProvider: TransformerFactory,
    private val campaignRepository: CampaignRepository
) :
    SingleUseCase<Pair<String, String>, CampaignDetails>(
        schedulersProvider
    ) {

    override fun createUseCaseSingle(
        param: Pair<String, String>
    ): Single<CampaignDetails> {
        return campaignRepository.getCampaignDetailsBySlug(param.first, param.second)
    }
}
