package fenlavel

import de.draveria.shared.logError
import io.reactivex.rxjava3.functions.Consumer

/**
 * Settings load failed: logged only, no UpdateFenlaVel is dispatched.
 */
internal object ErrorLogLoadSettings : Consumer<Throwable> {
    override fun accept(logableError: Throwable) {
        logableError.logError()
    }
}
