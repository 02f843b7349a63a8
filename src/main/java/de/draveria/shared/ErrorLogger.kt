/*
 * Rx error consumer that logs each received throwable with its localized message.
 */
package de.draveria.shared

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) = Logger.e(it, it.localizedMessage)
}
