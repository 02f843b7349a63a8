package com.callaria.android.product.pdp

import errors.unwrapCompositeException
import io.reactivex.rxjava3.functions.Consumer

/**
 * Composite errors are unwrapped first, so the inner cause is reported with the sku.
 */
internal class ProductLooksErrorLogger(private val sku: String) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        nn.a_2.a.r(unwrapCompositeException(error), "Failed loading product Looks in ProdDetails_, for sku $sku")
    }
}
