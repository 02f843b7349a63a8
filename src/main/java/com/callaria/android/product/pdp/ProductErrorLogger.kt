/*
 * Logs the given error through Timber at error level, without a message.
 */
package com.callaria.android.product.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ProductErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
