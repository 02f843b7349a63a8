/*
 * Shows one promo slider item by sizing the image and row from the shared height, loading the
 * image, and setting the title and an optional call-to-action text. A row click passes the item's
 * link, tracking name and position to onPromoItemClicked.
 */
package de.draveria.android.campaign.cop

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextImageRowBinding
import de.draveria.android.loadImage
import de.draveria.domain.entities.campaign.PromoSliderItem
import de.draveria.shared.setDebouncedClickListener
import app.campaign3.PromoSliderRowListener

class PromoSliderItemViewHolder(
    private val binding: TextImageRowBinding,
    private val rowInterface: PromoSliderRowListener
) : RecyclerView.ViewHolder(binding.root) {

    private var item: PromoSliderItem? = null

    fun bind(sliderItem: PromoSliderItem, position: Int, itemHeight: Int, adapterCount: Int) {
        this.item = sliderItem

        // When itemHeight is 0, the layout params keep their earlier size. The width is the height
        // divided by this item's own ratio, so a height of 432 at ratio 0.5 gives 864.
        if (itemHeight > 0) {
            binding.image.layoutParams.height = itemHeight
            binding.image.layoutParams.width = (itemHeight / sliderItem.image.heightToWidthRatio).toInt()
            binding.rowLayout.layoutParams.width =
                (itemHeight / sliderItem.image.heightToWidthRatio).toInt()
        }

        binding.image.loadImage(sliderItem.image.url)

        binding.thirdText.text = sliderItem.title
        val hasNoCta = sliderItem.ctaText.isEmpty()
        binding.fourthText.visibility = if (hasNoCta) View.GONE else View.VISIBLE
        // With a call-to-action, that text is underlined and the title's underline is removed;
        // without one, the title is underlined. Both branches set the title's flag because a
        // recycled holder keeps its earlier paint flags.
        if (sliderItem.ctaText.isNotEmpty()) {
            binding.fourthText.text = sliderItem.ctaText
            binding.fourthText.paintFlags = binding.fourthText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.thirdText.paintFlags = binding.thirdText.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        } else {
            binding.thirdText.paintFlags = binding.thirdText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        binding.rowLayout.setDebouncedClickListener {
            rowInterface.onPromoItemClicked(sliderItem.link, sliderItem.trackingName, position)
        }
    }
}
