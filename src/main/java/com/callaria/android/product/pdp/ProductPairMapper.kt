/*
 * Maps a list of additional products to a pair with the product fixed at construction, the same
 * output shape as the fallback mapper.
 */
package com.callaria.android.product.pdp

import app.catalog.Product2 as Product
import io.reactivex.rxjava3.functions.Function
import product.slider.AdditionalProduct

internal class ProductPairMapper(val product: Product) : Function<List<AdditionalProduct>, Pair<Product, List<AdditionalProduct>>> {
    override fun apply(it: List<AdditionalProduct>) = product to it
}
