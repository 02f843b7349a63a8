/*
 * Hides the full-size photo view by making it gone and fully transparent and dropping its
 * drawable, while the content overlay, if present, becomes fully opaque.
 */
package com.callaria.android.product.pdp

import android.view.View
import app.binding2.ProductDetailBinding2

class HidePhotoAction(
    private val binding: ProductDetailBinding2,
    private val fragment: ProductDetailsFragment
) : () -> Unit {

    override fun invoke() {
        binding.photoView.visibility = View.GONE
        binding.photoView.alpha = 0f
        binding.photoView.setImageDrawable(null)
        fragment.contentOverlayView?.alpha = 1f
    }
}
