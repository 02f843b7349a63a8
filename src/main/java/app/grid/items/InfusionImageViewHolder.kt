/*
 * Binds an infusion item that shows one image. The view is cleared, then hidden when the infusion
 * has no image. Otherwise the view is sized before its next draw from its measured width and the
 * image's ratio, and the image is loaded from its URL.
 */
package app.grid.items

import android.view.View
import android.widget.ImageView
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import app.ui.binding.ImageOnlyBinding2
import ui.listing.GridItemListener2
import de.draveria.android.loadImage
import de.draveria.android.presentation.adapters.viewholders.ContentViewHolder
import de.draveria.domain.entities.Image
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridContent

class InfusionImageViewHolder(
    private val binding: ImageOnlyBinding2,
    gridItemInterface: GridItemListener2
) : ContentViewHolder(binding.root, gridItemInterface) {
    override fun bind(
        content: GridContent,
        vertical: Boolean,
        contentWidth: Int,
        columnIndex: Int
    ) {
        // Clearing first keeps a recycled holder from showing the previous item's picture,
        // including when the new infusion has no image.
        binding.imageView.setImageBitmap(null)
        binding.imageView.scaleType = ImageView.ScaleType.FIT_XY
        val image = (content.content as ContentInfusion).image
        binding.imageView.isVisible = image != null
        image?.let {
            OneShotPreDrawListener.add(
                binding.imageView,
                ImageRatioRunnable(
                    binding.imageView,
                    image
                )
            )
            binding.imageView.loadImage(image.url)
        }
    }

    // Sizes the view's height from its width and the image's aspect ratio.
    private class ImageRatioRunnable(
        private val view: View,
        private val image: Image
    ) : Runnable {
        override fun run() {
            val layoutParams = view.layoutParams
            val imageRatio = image.imageRatio()
            // Height is the width divided by the ratio. With no ratio the fixed divisor is used,
            // so a width of 1000 px gives a height of 364 px after truncation.
            layoutParams.height = (view.width / (imageRatio ?: 2.740947f)).toInt()
            view.layoutParams = layoutParams
        }
    }
}
