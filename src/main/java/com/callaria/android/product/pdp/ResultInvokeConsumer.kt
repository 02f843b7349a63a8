/*
 * Success handler that passes the emitted BadgesData straight to the callback given at
 * construction.
 */
package com.callaria.android.product.pdp

import app.catalog.BadgesData
import io.reactivex.rxjava3.functions.Consumer

internal class ResultInvokeConsumer(val callback: (BadgesData) -> Unit) : Consumer<BadgesData> {
    override fun accept(result: BadgesData) {
        callback.invoke(result)
    }
}
