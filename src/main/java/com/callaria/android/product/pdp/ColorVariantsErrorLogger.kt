/*
 * Logs a failed color-variant load through Timber, naming the sku of the simple passed in at
 * construction.
 */
package com.callaria.android.product.pdp

import app.catalog.SimpleProduct
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class ColorVariantsErrorLogger(private val simple: SimpleProduct) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error, "Failed loading color variants in ProdDetails_, for simple sku ${simple.sku}")
    }
}
