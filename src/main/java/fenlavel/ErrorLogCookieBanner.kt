/*
 * Logs a failed banner-seen save; nothing is dispatched, so CloseView does not follow.
 */
package fenlavel

import de.draveria.shared.logError
import io.reactivex.rxjava3.functions.Consumer

internal object ErrorLogCookieBanner : Consumer<Throwable> {
    override fun accept(logableError: Throwable) {
        logableError.logError()
    }
}
