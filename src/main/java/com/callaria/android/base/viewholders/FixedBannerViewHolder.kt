/*
 * Binds a fixed banner image whose height follows its aspect ratio within the screen width minus
 * the image's side margins. It sets a bottom margin chosen by hasSmallMargin and forwards clicks
 * and bind events to the home listener.
 */
package com.callaria.android.base.viewholders

import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.recyclerview.widget.RecyclerView
import com.callaria.android.base.loadImage
import app.binding2.PhotoBinding
import de.draveria.shared.setMargins
import de.draveria.shared.setDebouncedClickListener
import app.slider.events.HomeListener
import app.nav.DimenRes
import app.catalog.FixedBannerSection

class FixedBannerViewHolder(
    private val binding: PhotoBinding, private val rowInterface: HomeListener, private val screenWidth: Int,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The layout height is kept as the fallback for a banner without a usable ratio, since the
     * holder is reused across banners.
     */
    private val layoutImageHeight = binding.imageView.layoutParams.height

    fun bind(section: FixedBannerSection, position: Int, hasSmallMargin: Boolean) {
        val image = section.bannerImage
        val screenWidth = screenWidth
        val alignWithContentStart =
            screenWidth - binding.imageView.marginStart
        val alignWithContentEnd =
            alignWithContentStart - binding.imageView.marginEnd
        // The ratio applies to the width left after both margins: a 1080 px screen with 16 px
        // start and end margins leaves 1048 px, and a ratio of 0.5 gives 524 px.
        val newHeight = image.aspectRatio * alignWithContentEnd
        if (newHeight > 0) binding.imageView.layoutParams.height = newHeight.toInt()
        else binding.imageView.layoutParams.height = layoutImageHeight
        binding.imageView.loadImage(image.path)
        val padding =
            if (hasSmallMargin) itemView.resources.getDimensionPixelSize(DimenRes.fixedBannerSmallMargin) else itemView.resources.getDimensionPixelSize(
                DimenRes.fixedBannerMargin
            )
        // Only the bottom margin is passed; it is set on each bind because a recycled holder may
        // have had the other size.
        binding.imageView.setMargins(bottom = padding)
        binding.imageView.setDebouncedClickListener {
            rowInterface.onBannerClicked(
                section.deeplink, section.promotionName, position, section.bannerImage.path
            )
        }
        rowInterface.onSectionBound(
            promotionName = section.promotionName, position = position, imageUrl = section.bannerImage.path
        )
        rowInterface.onTrackingEvent((section.promotionName))
    }
}
