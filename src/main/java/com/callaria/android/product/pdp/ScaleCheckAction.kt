/*
 * Closes full mode through the fragment only when the photo view is not zoomed in, meaning its
 * scale is 1 or less.
 */
package com.callaria.android.product.pdp

import app.binding2.ProductDetailBinding2

class ScaleCheckAction(
    private val binding: ProductDetailBinding2,
    private val fragment: ProductDetailsFragment
) : () -> Unit {

    override fun invoke() {
        if (binding.photoView.scale <= 1f) {
            fragment.onCloseFullMode()
        }
    }
}
