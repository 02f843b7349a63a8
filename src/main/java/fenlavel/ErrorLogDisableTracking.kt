package fenlavel

import de.draveria.shared.logError
import io.reactivex.rxjava3.functions.Consumer

/**
 * RejectAll save failed: logged only, no SetupFenlaVel is dispatched.
 */
internal object ErrorLogDisableTracking : Consumer<Throwable> {
    override fun accept(logableError: Throwable) {
        logableError.logError()
    }
}
