package fenlavel

import de.draveria.shared.logError
import io.reactivex.rxjava3.functions.Consumer

/**
 * OpenSettings save failed: logged only, no SetupFenlaVel is dispatched.
 */
internal object ErrorLogEnableTracking : Consumer<Throwable> {
    override fun accept(logableError: Throwable) {
        logableError.logError()
    }
}
