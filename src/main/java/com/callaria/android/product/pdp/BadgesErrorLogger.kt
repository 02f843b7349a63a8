package com.callaria.android.product.pdp

import io.reactivex.rxjava3.functions.Consumer

/**
 * Error handler for badge loads; no BadgesLoaded is dispatched on failure.
 */
object BadgesErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        nn.a_2.a.r(error, "Failed loading badges")
    }
}
