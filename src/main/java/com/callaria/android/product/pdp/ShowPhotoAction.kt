/*
 * Shows the full-size photo view holding the drawable of the given image view. It resets the photo
 * view to scale 1, animated, before making it visible.
 */
package com.callaria.android.product.pdp

import android.view.View
import android.widget.ImageView
import app.binding2.ProductDetailBinding2

class ShowPhotoAction(
    private val binding: ProductDetailBinding2,
    private val imageView: ImageView
) : () -> Unit {

    override fun invoke() {
        binding.photoView.setImageDrawable(imageView.drawable)
        binding.photoView.setScale(1f, true)
        binding.photoView.visibility = View.VISIBLE
    }
}
