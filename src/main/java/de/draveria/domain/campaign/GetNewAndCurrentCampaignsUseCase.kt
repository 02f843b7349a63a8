/*
 * Adapts the campaign repository's current-campaigns query to the SingleUnitUseCase base class.
 * The schedulers provider is passed to the base class.
 */
package de.draveria.domain.campaign

import de.draveria.domain.entities.campaign.CurrentCampaigns
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.shared.domain.base.usecase.SingleUnitUseCase

import io.reactivex.Single

class GetNewAndCurrentCampaignsUseCase(schedulersProvider: SchedulersProvider,
                                       private val campaignRepository: CampaignRepository)
    : SingleUnitUseCase<CurrentCampaigns>(schedulersProvider) {

    /**
     * Returns the repository's Single unchanged, without filtering or mapping campaigns.
     */
    override fun createUseCaseSingle(): Single<CurrentCampaigns> {
        return campaignRepository.getCurrentCampaigns()
    }
}
