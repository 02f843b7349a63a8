/*
 * Use case that turns a pair into the repository's URL-based details request and returns that
 * Single unchanged. The schedulers provider is only handed on to the SingleUseCase base class.
 */
package de.draveria.domain.campaign

import de.draveria.domain.entities.campaign.CampaignDetails
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.SingleUseCase

class GetCampaignDetailsByUrlUseCase(
    schedulersProvider: SchedulersProvider,
    private val campaignRepository: CampaignRepository
) :
    SingleUseCase<Pair<String, String>, CampaignDetails>(schedulersProvider) {
    /**
     * The pair is positional: first is the URL and second is nextPage, so swapping them sends the
     * cursor as the URL.
     */
    override fun createUseCaseSingle(param: Pair<String, String>) =
        campaignRepository.getCampaignDetailsByUrl(param.first, param.second)
}
