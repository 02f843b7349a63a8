package de.draveria.android.presentation.adapters.viewholders

import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import de.draveria.android.campaign.GridItemInterface
import de.draveria.android.databinding.ItemCiImageBinding
import de.draveria.android.loadImageSimple as setImageUrlSimple
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridContent

/**
 * Displays a square image, preferring [ContentInfusion.image] but falling back to
 * [ContentInfusion.desktopImage] when it is unavailable.
 */
class CiSquaredImageViewHolder(
    private val binding: ItemCiImageBinding,
    gridItemInterface: GridItemInterface
) : ContentViewHolder(binding.root, gridItemInterface) {

    override fun bind(
        content: GridContent,
        isLastItem: Boolean,
        containerWidth: Int,
        gridColumns: Int
    ) {
        val contentInfusion = content.content as ContentInfusion

        binding.image.setImageBitmap(null)
        // Prefer image, fall back to desktopImage
        val image = contentInfusion.image ?: contentInfusion.desktopImage
        binding.image.isVisible = image != null
        image?.url?.let { binding.image.setImageUrlSimple(it) }

        // Make the image as high as it is wide before it is drawn
        val imageView = binding.image
        // Held so the listener can be removed from the same observer it was added to.
        val vto: ViewTreeObserver = imageView.getViewTreeObserver()
        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Runs after measurement, when getWidth() is known, making height equal width.
                imageView.getLayoutParams().height = imageView.getWidth()
                imageView.requestLayout()
                // A dead observer throws IllegalStateException on removal. In that case the view's
                // current observer is used instead.
                if (vto.isAlive) {
                    vto.removeOnPreDrawListener(this)
                } else {
                    imageView.getViewTreeObserver().removeOnPreDrawListener(this)
                }
                // Returning false skips this frame so it is drawn after the new layout. The listener runs only once per bind.
                return false
            }
        })
    }
}
