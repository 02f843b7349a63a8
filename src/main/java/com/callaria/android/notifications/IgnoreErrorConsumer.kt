/*
 * An RxJava error handler that discards every Throwable it receives.
 */
package com.callaria.android.notifications

import io.reactivex.rxjava3.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // do nothing
    }
}
