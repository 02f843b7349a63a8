package app.campaigns.usecase

import app.core.mvi.TransformerFactory
import de.draveria.domain.entities.campaign.WelmeLin
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single
import sources.WelmeLinSource

/**
 * Saves the reminder for one upcoming campaign: param.first is the shown list, param.second the
 * campaign's slug; emits the list with the saved flags as stored (as the Club module's
 * de.draveria.domain.upcoming.InsertCampaignNotificationUseCase).
 */
class InsertCampaignNotificationUseCase(
    schedulersProvider: TransformerFactory,
    private val welmeLinSource: WelmeLinSource
) : SingleUseCase<Pair<WelmeLin, String>, WelmeLin>(schedulersProvider) {

    override fun createUseCaseSingle(param: Pair<WelmeLin, String>): Single<WelmeLin> =
        welmeLinSource.addNotification(param.first, param.second)
}
