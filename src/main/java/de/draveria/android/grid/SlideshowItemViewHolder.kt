/*
 * Binds one slideshow Image into a view holder, resizing its image view when a height is given and
 * then loading the URL.
 */
package de.draveria.android.grid

import de.draveria.android.databinding.ItemCiSlideshowItemBinding
import de.draveria.android.loadImage
import de.draveria.domain.entities.Image

/**
 * View holder that displays a single slideshow image.
 */
class SlideshowItemViewHolder(private val binding: ItemCiSlideshowItemBinding) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

    fun bindImage(slideShowItem: Image, height: Int) {
        // A height of 0 keeps the layout's own size; otherwise the width keeps the aspect ratio,
        // so 1296 / 1.5 = 864.
        if (height > 0) {
            binding.slideShowElementImage.layoutParams.height = height
            binding.slideShowElementImage.layoutParams.width =
                (height / slideShowItem.heightToWidthRatio).toInt()
        }
        binding.slideShowElementImage.loadImage(slideShowItem.url)
    }
}
