/*
 * Derives a FenlaVelState from three repository flags, passes it to the gateway and stores the
 * gateway's Boolean answer as the tracking choice. The three Singles are zipped, so an error in
 * any one fails the whole Completable and nothing is written.
 */
package app.tracking.usecase

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import de.draveria.shared.domain.tracking.FenlaVelState
import app.tracking.consent.FenlaVelGateway
import app.tracking.consent.FenlaVelRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3

class SetupFenlaVelUseCase(
    schedulersProvider: TransformerFactory,
    private val fenlaVelRepository: FenlaVelRepository,
    private val fenlaVelHandler: FenlaVelGateway
) : CompletableUseCase(schedulersProvider) {

    /**
     * Packs the zipped values into a Triple so the lambda can destructure them by position.
     */
    private object TrackingStateCombiner : Function3<Boolean, Boolean, Boolean, Triple<Boolean, Boolean, Boolean>> {
        override fun apply(t1: Boolean, t2: Boolean, t3: Boolean) = Triple(t1, t2, t3)
    }

    override fun createUseCaseCompletable(): Completable {
        return Single.zip(
            fenlaVelRepository.observeTrackingAllowed(),
            fenlaVelRepository.observeModifyToggle(),
            fenlaVelRepository.observeShouldCloseView(),
            TrackingStateCombiner
        ).flatMap { (trackingAllowed, modifyToggle, shouldCloseView) ->
            val fenlaVelState = when {
                // && binds tighter than ||. Traces: allowed, toggle true and not closing gives
                // Offline; toggle false and closing gives Disabled; not allowed with toggle true
                // gives Enabled.
                trackingAllowed && !shouldCloseView || !modifyToggle -> {
                    if (shouldCloseView) FenlaVelState.Disabled else FenlaVelState.Offline
                }
                else -> FenlaVelState.Enabled
            }
            fenlaVelHandler.evaluateState(fenlaVelState)
        }.flatMapCompletable { consentedTracking ->
            fenlaVelRepository.setTrackingAllowed(consentedTracking)
        }
    }
}
