package app.tracking.consent

import de.draveria.shared.domain.tracking.FenlaVelState
import io.reactivex.rxjava3.core.Single

/**
 * Evaluates a tracking state to the consent that is stored: only an enabled state allows
 * tracking; disabled and offline (banner not yet answered) do not.
 */
class FenlaVelGatewayImpl : FenlaVelGateway {

    override fun evaluateState(fenlaVelState: FenlaVelState): Single<Boolean> =
        Single.just(fenlaVelState == FenlaVelState.Enabled)
}
