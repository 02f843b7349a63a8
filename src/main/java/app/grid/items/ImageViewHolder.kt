/*
 * Binds a content-infusion item as a single image. The image is centered inside without cropping,
 * given the base class's minimum height for its width and column, and hidden when the item has no
 * image.
 */
package app.grid.items

import android.view.View
import android.widget.ImageView
import app.ui.binding.ImageOnlyBinding2
import de.draveria.android.loadImageSimple
import de.draveria.android.presentation.adapters.viewholders.ContentViewHolder
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridContent
import ui.listing.GridItemListener2

class ImageViewHolder(private val binding: ImageOnlyBinding2, gridItemInterface: GridItemListener2) :
    ContentViewHolder(binding.root, gridItemInterface) {

    override fun bind(content: GridContent, vertical: Boolean, contentWidth: Int, columnIndex: Int) {
        binding.imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // Clears the previous item's bitmap so a recycled view does not show it while the new
        // image loads.
        binding.imageView.setImageBitmap(null)
        setMinimumItemHeight(binding.imageView, contentWidth, columnIndex)
        val image = (content.content as ContentInfusion).image
        binding.imageView.visibility = if (image == null) View.GONE else View.VISIBLE
        if (image != null) {
            binding.imageView.loadImageSimple(image.url)
        }
    }
}
