/*
 * Shows slideshow items in a RecyclerView and binds only Image entries, through
 * SlideshowItemViewHolder. setSlideshowItems stores a copy of the list and derives one imageHeight
 * from the first Image in it. onBindViewHolder passes that shared height to every holder, and each
 * holder derives its image width from it.
 */
package de.draveria.android.grid

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import de.draveria.android.R
import de.draveria.android.databinding.ItemCiSlideshowItemBinding
import de.draveria.domain.entities.Image
import de.draveria.domain.entities.campaign.ci.SlideshowItem
import de.draveria.shared.getFloatResource
import de.draveria.shared.replaceAll
import de.draveria.shared.screenWidth

class CiSlideshowAdapter(private val context: Context) :
    androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    private val slideshowItems: MutableList<SlideshowItem> = mutableListOf()
    private var imageHeight = 0

    private fun updateImageHeight(image: Image) {
        val imageWidth = calculateImageWidth(image)
        imageHeight = (imageWidth * image.heightToWidthRatio).toInt()
    }

    /**
     * Width is a fraction of the screen width, taken from a dimen that depends on orientation. For
     * example, 1080 px times 0.8 gives 864, and a ratio of 1.5 then makes imageHeight 1296.
     */
    private fun calculateImageWidth(image: Image) =
        (if (image.isPortrait) {
            context.screenWidth() * context.resources.getFloatResource(
                R.dimen.slideshow_ci_portrait_image_width_to_screen_ratio
            )
        } else {
            context.screenWidth() * context.resources.getFloatResource(
                R.dimen.slideshow_ci_landscape_image_width_to_screen_ratio
            )
        }).toInt()

    fun setSlideshowItems(sliderItems: List<SlideshowItem>) {
        val newSliderItems = mutableListOf<SlideshowItem>()
        newSliderItems.addAll(sliderItems)
        // An equal list, with the same elements in the same order, returns early without
        // re-measuring or notifying.
        if (newSliderItems == slideshowItems) return
        if (sliderItems.isNotEmpty()) {
            // If no element is an Image the method returns here and the previous items stay shown;
            // an empty list skips this step and clears the adapter.
            updateImageHeight(sliderItems.filterIsInstance<Image>().firstOrNull()
                ?: return)
        }
        slideshowItems.replaceAll(newSliderItems)
        notifyDataSetChanged()
    }

    override fun getItemCount() = slideshowItems.size

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val slideShowItem = slideshowItems[position]
        // Non-Image items are left unbound. The cast holds because onCreateViewHolder only builds
        // SlideshowItemViewHolder.
        if (slideShowItem is Image) {
            (holder as SlideshowItemViewHolder).bindImage(slideShowItem, imageHeight)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding =
            ItemCiSlideshowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SlideshowItemViewHolder(binding)
    }
}
