package fenlavel

import de.draveria.shared.logError
import io.reactivex.rxjava3.functions.Consumer

/**
 * Gateway or Braze step failed: logged only, no UpdateFenlaVel or ShowCookieBanner.
 */
internal object ErrorLogHandleTrackingChange : Consumer<Throwable> {
    override fun accept(logableError: Throwable) {
        logableError.logError()
    }
}
