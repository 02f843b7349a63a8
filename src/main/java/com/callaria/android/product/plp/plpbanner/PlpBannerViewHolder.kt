/*
 * Binds a product-list banner into an image row. When the banner has an image, it is loaded from
 * its path, and once the drawable is ready the view's height is set to keep the image's aspect
 * ratio at the given screen width. A debounced click passes the banner's deeplink to the supplied
 * callback.
 */
package com.callaria.android.product.plp.plpbanner

import androidx.recyclerview.widget.RecyclerView
import app.catalog.PlpBanner
import com.callaria.android.base.loadImage
import app.binding2.ImageViewBinding
import de.draveria.shared.setDebouncedClickListener
import de.draveria.shared.setImageHeight

class PlpBannerViewHolder(
    val binding: ImageViewBinding,
    private val onPlpBannerClicked: (String) -> Unit,
    private val screenWidth: Int
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(plpBanner: PlpBanner) {
        plpBanner.image?.let { image ->
            binding.image.loadImage(
                url = image.path,
                onResourceReady = { img ->
                    img?.let {
                        // height = ((intrinsic height / intrinsic width) * screen width)
                        val height = ((it.intrinsicHeight.toDouble() / it.intrinsicWidth) * screenWidth).toInt()
                        // For example, a 1000 by 400 drawable on a 1080 px screen gives (400 /
                        // 1000) × 1080 = 432 px.
                        binding.image.setImageHeight(height)
                    }
                }
            )
        }
        // The click listener is attached even when the banner has no image.
        binding.image.setDebouncedClickListener {
            onPlpBannerClicked(plpBanner.deeplink)
        }
    }
}
