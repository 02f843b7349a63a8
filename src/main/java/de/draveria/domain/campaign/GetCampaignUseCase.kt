/*
 * Use case that loads one campaign by slug and returns the repository's Single unchanged. The
 * schedulers provider only goes to the SingleUseCase base class.
 */
package de.draveria.domain.campaign

import de.draveria.domain.entities.campaign.Campaign
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.SingleUseCase

class GetCampaignUseCase(
    schedulersProvider: SchedulersProvider,
    private val campaignRepository: CampaignRepository
) :
    SingleUseCase<Pair<String, String?>, Campaign>(schedulersProvider) {
    /**
     * The second member of the pair may be null and is passed as campaignToBeTriggered without any
     * check.
     */
    override fun createUseCaseSingle(param: Pair<String, String?>) =
        campaignRepository.getCampaign(param.first, param.second)
}
