package de.draveria.android.product

import app.ui.binding.CoordinatorHomeBinding

/**
 * Leaves the full mode once the photo is no longer zoomed in.
 */
internal class OnViewCreatedScaleCheck(
    private val binding: CoordinatorHomeBinding,
    private val fragment: ProductDetailsFragment
) : () -> Unit {
    override fun invoke() {
        // A scale of exactly 1.0 also counts as not zoomed and closes full mode.
        if (binding.photoView.scale <= 1.0f) {
            fragment.onCloseFullMode()
        }
    }
}
