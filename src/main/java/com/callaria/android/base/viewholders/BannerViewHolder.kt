/*
 * Binds one full-width banner image whose height follows its aspect ratio, and forwards clicks and
 * bind events to the home listener.
 */
package com.callaria.android.base.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.callaria.android.base.loadImage
import app.binding2.ImageOnlyBinding
import de.draveria.shared.setDebouncedClickListener
import app.slider.events.HomeListener
import app.catalog.BannerSection

class BannerViewHolder(
    private val binding: ImageOnlyBinding,
    private val rowInterface: HomeListener,
    private val screenWidth: Int,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The layout's own height is kept as the fallback, because a recycled holder may still carry
     * the height of an earlier banner.
     */
    private val layoutImageHeight = binding.imageView.layoutParams.height

    fun bind(section: BannerSection, position: Int) {
        val image = section.bannerImage
        // Height is width times aspect ratio: a 1080 px screen and a ratio of 0.5 give 540 px; a
        // zero or negative result uses the layout height.
        val imageHeight = (screenWidth * image.aspectRatio)
        if (imageHeight > 0) {
            binding.imageView.layoutParams.height = imageHeight.toInt()
        } else {
            binding.imageView.layoutParams.height = layoutImageHeight
        }
        binding.imageView.loadImage(image.path)
        binding.imageView.setDebouncedClickListener {
            rowInterface.onBannerClicked(
                section.deeplink,
                section.promotionName,
                position,
                section.bannerImage.path,
            )
        }
        // Every bind reports the section as bound and sends a tracking event, so rebinding the
        // same row reports it again.
        rowInterface.onSectionBound(
            promotionName = section.promotionName,
            position = position,
            imageUrl = section.bannerImage.path,
        )
        rowInterface.onTrackingEvent(section.promotionName)
    }
}
