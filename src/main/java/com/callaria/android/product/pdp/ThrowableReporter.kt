/*
 * Reports each error it receives through the shared logError extension.
 */
package com.callaria.android.product.pdp

import de.draveria.shared.logError
import io.reactivex.rxjava3.functions.Consumer

object ThrowableReporter : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.logError()
    }
}
