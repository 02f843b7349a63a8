/*
 * Use case without input that returns the repository's current-campaigns Single unchanged. The
 * schedulers provider only goes to the SingleUnitUseCase base class, which takes no parameter
 * type.
 */
package de.draveria.domain.campaign

import de.draveria.domain.entities.campaign.CurrentCampaigns
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.shared.domain.base.usecase.SingleUnitUseCase

class GetCurrentCampaignsUseCase(
    schedulersProvider: SchedulersProvider,
    private val campaignRepository: CampaignRepository
) :
    SingleUnitUseCase<CurrentCampaigns>(schedulersProvider) {
    override fun createUseCaseSingle() = campaignRepository.getCurrentCampaigns()
}
