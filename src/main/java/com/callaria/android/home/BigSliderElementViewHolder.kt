/*
 * Binds one image tile of the big slider and reports taps on it. The image is sized from the
 * height the adapter passes in. The title and CTA text get underlines depending on whether CTA
 * text exists.
 */
package com.callaria.android.home

import android.graphics.Paint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ThreeTextRowBinding
import app.catalog.HomeSliderItem
import app.slider.events.SliderTrackingListener
import com.callaria.android.base.loadImage
import de.draveria.shared.setDebouncedClickListener
class BigSliderElementViewHolder constructor(
    private val binding: ThreeTextRowBinding,
    private val rowInterface: SliderTrackingListener?
) : RecyclerView.ViewHolder(binding.root) {

    private var element: HomeSliderItem? = null

    fun bind(element: HomeSliderItem, position: Int, itemHeight: Int, itemCount: Int) {
        this.element = element

        // A height of 0 keeps the layout's own size. Otherwise width = height / aspectRatio, so
        // 1080 / 1.25 gives the adapter's 864.
        if (itemHeight > 0) {
            binding.icon.layoutParams.height = itemHeight
            binding.icon.layoutParams.width = (itemHeight / element.image.aspectRatio).toInt()
            binding.root.layoutParams.width = binding.icon.layoutParams.width
        }
        binding.icon.loadImage(element.image.path)

        binding.secondaryText.text = element.title
        binding.primaryText.isVisible = element.ctaText?.isNotEmpty() == true
        // Non-empty CTA text is shown underlined and the title's underline is cleared. Without it,
        // the CTA line is hidden and the title is underlined instead.
        if (element.ctaText?.isNotEmpty() == true) {
            binding.primaryText.text = element.ctaText
            binding.primaryText.paintFlags = binding.primaryText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.secondaryText.paintFlags = binding.secondaryText.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        } else {
            binding.secondaryText.paintFlags = binding.secondaryText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        // Sends the link, the tracking name, the title, the position and the count captured at
        // bind time. Rebinding after a list change refreshes them.
        binding.contentLayout.setDebouncedClickListener {
            rowInterface?.onElementClicked(
                url = element.link,
                promotionName = element.trackingName,
                elementName = element.title,
                position = position,
                elementsCount = itemCount
            )
        }
    }

}
