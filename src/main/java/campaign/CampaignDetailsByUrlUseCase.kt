/*
 * Fetches campaign details by URL from the repository as a single-value use case. The Pair's first
 * value is passed as the URL and the second as the sorting string, so swapping them sends the
 * sorting text as the URL.
 */
package campaign

import app.core.mvi.TransformerFactory
import de.draveria.domain.entities.campaign.CampaignDetails
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class CampaignDetailsByUrlUseCase(
    schedulersProvider: TransformerFactory,
    private val campaignRepository: CampaignRepository
) :
    SingleUseCase<Pair<String, String>, CampaignDetails>(
        schedulersProvider
    ) {

    override fun createUseCaseSingle(
        param: Pair<String, String>
    ): Single<CampaignDetails> {
        return campaignRepository.getCampaignDetailsByUrl(param.first, param.second)
    }
}
