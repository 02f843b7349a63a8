/*
 * Shows a single full-width image whose height is set from its aspect ratio. bind clears the old
 * bitmap and hides the view when there is no image. It then registers a one-shot pre-draw listener
 * that sizes the view once its width is known, and starts loading the image.
 */
package de.draveria.android.presentation.adapters.viewholders

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import de.draveria.android.campaign.GridItemInterface
import de.draveria.android.databinding.ItemCiImageBinding
import de.draveria.android.loadImage as loadImageFill
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridContent

class CiThreeByOneImageViewHolder(private val binding: ItemCiImageBinding,
                                  gridItemInterface: GridItemInterface) : ContentViewHolder(binding.root, gridItemInterface) {

    override fun bind(content: GridContent, isVertical: Boolean, position: Int, spanCount: Int) {
        // Prevents a recycled holder from flashing the previous item's picture while the new one
        // loads.
        binding.image.setImageBitmap(null)
        // FIT_XY stretches the bitmap to the computed bounds, so the height set below alone keeps
        // the proportions.
        binding.image.scaleType = ImageView.ScaleType.FIT_XY

        val infusion = content.content as ContentInfusion

        infusion.image.let { image ->
            binding.image.visibility = if (image != null) View.VISIBLE else View.GONE
            image?.let {
                val view = binding.image
                val viewTreeObserver = view.viewTreeObserver
                // Once measured, derive the height from the width and the image's aspect ratio
                viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Example: a width of 1000 px and a ratio of 2.0 give a height of 500. If
                        // imageRatio() is null, the fixed fallback divisor is used.
                        val finalHeight: Int = (view.width / (image.imageRatio() ?: 2.740947f)).toInt()
                        view.layoutParams.height = finalHeight
                        view.requestLayout()
                        // An observer captured earlier can die when the view tree changes, and
                        // removing a listener from a dead one throws. In that case the listener is
                        // removed from the view's current observer.
                        if (viewTreeObserver.isAlive) {
                            viewTreeObserver.removeOnPreDrawListener(this)
                        } else {
                            view.viewTreeObserver.removeOnPreDrawListener(this)
                        }
                        // Returning true lets this draw pass go ahead. The requested layout then
                        // applies the new height.
                        return true
                    }
                })

                binding.image.loadImageFill(image.url)
            }
        }
    }
}
