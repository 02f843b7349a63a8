/*
 * Logs a failed SaveFenlaVelSettings save; no SetupFenlaVel is dispatched afterwards.
 */
package fenlavel

import de.draveria.shared.logError
import io.reactivex.rxjava3.functions.Consumer

internal object ErrorLogSaveTracking : Consumer<Throwable> {
    override fun accept(logableError: Throwable) {
        logableError.logError()
    }
}
