package de.draveria.android.product

import android.widget.ImageView
import androidx.core.view.isVisible
import app.ui.binding.CoordinatorHomeBinding

/**
 * Shows the given image in the photo view at its original scale.
 */
internal class ZoomedModePhotoReset(
    private val binding: CoordinatorHomeBinding,
    private val imageView: ImageView
) : () -> Unit {
    override fun invoke() {
        binding.photoView.setImageDrawable(imageView.drawable)
        // Animates back to scale 1, so zoom left over from an earlier image is dropped.
        binding.photoView.setScale(1.0f, true)
        binding.photoView.isVisible = true
    }
}
