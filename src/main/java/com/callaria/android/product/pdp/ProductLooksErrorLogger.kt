/*
 * Logs a failed looks load through Timber, after unwrapping any composite exception, and names the
 * sku given at construction.
 */
package com.callaria.android.product.pdp

import app.core.mvi.unwrapCompositeException
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class ProductLooksErrorLogger(private val sku: String) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error.unwrapCompositeException(), "Failed loading product Looks in ProdDetails_, for sku $sku")
    }
}
