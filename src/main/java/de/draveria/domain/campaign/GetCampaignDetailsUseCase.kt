/*
 * Use case that turns a pair into the repository's slug-based details request and returns that
 * Single unchanged. The schedulers provider only goes to the SingleUseCase base class.
 */
package de.draveria.domain.campaign

import de.draveria.domain.entities.campaign.CampaignDetails
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.SingleUseCase

class GetCampaignDetailsUseCase(
    schedulersProvider: SchedulersProvider,
    private val campaignRepository: CampaignRepository
) :
    SingleUseCase<Pair<String, String>, CampaignDetails>(schedulersProvider) {
    /**
     * The pair is positional: first is the slug and second is nextPage, and both must be non-null.
     */
    override fun createUseCaseSingle(param: Pair<String, String>) =
        campaignRepository.getCampaignDetails(param.first, param.second)
}
