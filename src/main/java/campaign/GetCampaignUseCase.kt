/*
 * Loads one campaign from the repository as a single-value use case. The Pair's first value
 * becomes the url key and the second the targeted campaign, so callers must build it in that
 * order. Swapping the two values queries the wrong campaign.
 */
package campaign

import app.core.mvi.TransformerFactory
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class GetCampaignUseCase(
    schedulersProvider: TransformerFactory,
    private val campaignRepository: CampaignRepository
) :
    SingleUseCase<Pair<String, String>, Campaign>(
        schedulersProvider
    ) {

    override fun createUseCaseSingle(
        param: Pair<String, String>
    ): Single<Campaign> {
        return campaignRepository.getCampaign(param.first, param.second)
    }
}
