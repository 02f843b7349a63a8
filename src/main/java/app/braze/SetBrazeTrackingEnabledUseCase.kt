/*
 * Maps a tracking flag onto the manager's cookie consent update. True or false is passed straight
 * through, and the completable the manager returns becomes the use case result.
 */
package app.braze

import app.core.mvi.TransformerFactory
import brazemanager.BrazeManager
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * Used to enable or disable Braze tracking
 */
class SetBrazeTrackingEnabledUseCase(
    schedulersProvider: TransformerFactory,
    private val brazeManager: BrazeManager
) : ParamCompletableUseCase<Boolean>(schedulersProvider) {

    override fun createUseCaseCompletable(trackingEnabled: Boolean): Completable =
        brazeManager.updateCookieConsent(trackingEnabled)

}
