/*
 * Error handler that gives the callback a new default BadgesData instead, whatever the error was.
 */
package com.callaria.android.product.pdp

import app.catalog.BadgesData
import io.reactivex.rxjava3.functions.Consumer

internal class EmptyBadgesFallbackConsumer(val callback: (BadgesData) -> Unit) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        callback.invoke(BadgesData())
    }
}
