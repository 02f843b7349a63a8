/*
 * Evaluates a FenlaVelState asynchronously to one Boolean, emitted through an RxJava Single.
 */
package app.tracking.consent

import de.draveria.shared.domain.tracking.FenlaVelState
import io.reactivex.rxjava3.core.Single

interface FenlaVelGateway {
    fun evaluateState(fenlaVelState: FenlaVelState): Single<Boolean>
}
