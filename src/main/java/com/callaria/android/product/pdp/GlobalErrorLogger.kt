/*
 * Logs any error passed to it through Timber, with no message.
 */
package com.callaria.android.product.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object GlobalErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
