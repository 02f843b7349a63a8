/*
 * Loads the current campaigns from the repository as a parameterless single-value use case. The
 * schedulers provider is only handed to the base class.
 */
package campaign

import app.core.mvi.TransformerFactory
import de.draveria.domain.entities.campaign.CurrentCampaigns
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single

class CurrentCampaignsUseCase(
    schedulersProvider: TransformerFactory,
    private val campaignRepository: CampaignRepository
) :
    NoParamSingleUseCase<CurrentCampaigns>(
        schedulersProvider
    ) {

    override fun createUseCaseSingle(): Single<CurrentCampaigns> {
        return campaignRepository.getCurrentCampaigns()
    }
}
