/*
 * Binds a banner section with an image, an optional title and subtitle, and underlined
 * call-to-action text. The image height comes from the screen width and the image's aspect ratio,
 * and falls back to the layout's own height when that gives no positive value. Taps on the
 * container and each bind are reported to the home listener with the promotion name, position and
 * image path.
 */
package com.callaria.android.base.viewholders

import android.graphics.Paint
import android.view.View
import app.binding2.ConstraintPanelBinding
import app.catalog.SecondBannerSection
import app.nav.DimenRes
import app.slider.events.HomeListener
import com.callaria.android.base.loadImage
import de.draveria.shared.setDebouncedClickListener
import androidx.recyclerview.widget.RecyclerView

class SecondBannerViewHolder(
    private val binding: ConstraintPanelBinding,
    private val rowInterface: HomeListener,
    private val screenWidth: Int
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Read once from the inflated layout before any bind changes it, so the original height can be
     * restored when a later section has no usable aspect ratio.
     */
    private val layoutHeight = binding.imageView.layoutParams.height

    fun bind(section: SecondBannerSection, position: Int) {
        val bannerImage = section.bannerImage
        val horizontalPadding = binding.root.resources.getDimensionPixelSize(DimenRes.secondBannerHorizontalPadding)
        val sliderWidth = screenWidth - horizontalPadding * 2
        // For example, a screenWidth of 1080 with 24 px padding gives a sliderWidth of 1032, and
        // an aspect ratio of 0.5 gives a height of 516 px.
        val height = bannerImage.aspectRatio * sliderWidth
        if (height > 0f) {
            binding.imageView.layoutParams.height = height.toInt()
        } else {
            binding.imageView.layoutParams.height = layoutHeight
        }
        binding.imageView.loadImage(url = bannerImage.path)
        binding.container.setDebouncedClickListener {
            rowInterface.onBannerClicked(
                section.deeplink, section.promotionName,
                position,
                section.bannerImage.path
            )
        }
        val title = section.title
        binding.titleView.visibility = when {
            title != null && title.isNotEmpty() -> View.VISIBLE
            else -> View.GONE
        }
        val subTitle = section.subTitle
        binding.labelView.visibility = when {
            subTitle != null && subTitle.isNotEmpty() -> View.VISIBLE
            else -> View.GONE
        }

        title?.let { binding.titleView.text = it }
        subTitle?.let { binding.labelView.text = it }

        val ctaText = section.ctaText
        binding.valueView.visibility = when {
            ctaText != null && ctaText.isNotEmpty() -> View.VISIBLE
            else -> View.GONE
        }
        ctaText?.let {
            binding.valueView.paintFlags = binding.valueView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.valueView.text = it
        }

        // This runs on every bind, so rebinding the same section reports it again.
        rowInterface.onSectionBound(section.promotionName, position, section.bannerImage.path)
        rowInterface.onTrackingEvent(section.promotionName)
    }
}
