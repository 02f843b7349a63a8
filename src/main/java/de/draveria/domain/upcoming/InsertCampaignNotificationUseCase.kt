/*
 * Exposes the repository's insert call as a single use case built with the given schedulers
 * provider.
 */
package de.draveria.domain.upcoming

import de.draveria.domain.entities.campaign.WelmeLin
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.SingleUseCase

import io.reactivex.Single

class InsertCampaignNotificationUseCase(
    schedulersProvider: SchedulersProvider,
    private val welmeLinRepository: WelmeLinRepository
) : SingleUseCase<Pair<WelmeLin, String>, WelmeLin>(schedulersProvider) {

    override fun createUseCaseSingle(param: Pair<WelmeLin, String>): Single<WelmeLin> {
        // The pair holds the current campaigns first and the notification id second, and the
        // repository emits the resulting WelmeLin.
        return welmeLinRepository.insertCampaignNotification(param.first, param.second)
    }
}
