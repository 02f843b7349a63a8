/*
 * Binds one image into its view, sizing it to the adapter's shared height and then loading its
 * URL.
 */
package app.slideshow

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageBinding
import de.draveria.android.loadImage
import de.draveria.domain.entities.Image

class SlideShowViewHolder(private val binding: ImageBinding) : RecyclerView.ViewHolder(binding.root) {

    // region Exported Methods
    fun bind(slideShowItem: Image, itemHeight: Int) {
        // E.g. height 432 and ratio 0.5 give width 864; at height 0 the inflated layout size
        // stays.
        if (itemHeight > 0) {
            binding.image.layoutParams.height = itemHeight
            binding.image.layoutParams.width = (itemHeight / slideShowItem.heightToWidthRatio).toInt()
        }
        binding.image.loadImage(slideShowItem.url)
    }
    // endregion
}
