/*
 * Forwards the user's choice to setTrackingAllowed; with TrackingConsentRepository this stores
 * both the accepted-version string and fenlaVelPreference, and SetupFenlaVelUseCase writes through
 * the same call.
 */
package app.tracking.usecase

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import app.tracking.consent.FenlaVelRepository
import io.reactivex.rxjava3.core.Completable

class SetTrackingAllowedUseCase(
    schedulersProvider: TransformerFactory,
    private val fenlaVelRepository: FenlaVelRepository
) : ParamCompletableUseCase<Boolean>(schedulersProvider) {

    override fun createUseCaseCompletable(param: Boolean): Completable {
        return fenlaVelRepository.setTrackingAllowed(param)
    }
}
