/*
 * Returns the full-size photo view to scale 1, animated, on each invocation.
 */
package com.callaria.android.product.pdp

import app.binding2.ProductDetailBinding2

class ResetZoomAction(
    private val binding: ProductDetailBinding2
) : () -> Unit {

    override fun invoke() {
        binding.photoView.setScale(1f, true)
    }
}
