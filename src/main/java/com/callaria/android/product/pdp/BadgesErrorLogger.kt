/*
 * Logs a failed badge load through Timber as an error with a fixed message.
 */
package com.callaria.android.product.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object BadgesErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error, "Failed loading badges")
    }
}
