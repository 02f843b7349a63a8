/*
 * Recovers from a failed additional-products lookup by emitting the stored product paired with an
 * empty list, whatever the error, so the product result still arrives.
 */
package com.callaria.android.product.pdp

import app.catalog.Product2 as Product
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import product.slider.AdditionalProduct

internal class ProductFallbackMapper(val product: Product) : Function<Throwable, Single<Pair<Product, List<AdditionalProduct>>>> {
    override fun apply(it: Throwable): Single<Pair<Product, List<AdditionalProduct>>> {
        return Single.just(product to emptyList())
    }
}
