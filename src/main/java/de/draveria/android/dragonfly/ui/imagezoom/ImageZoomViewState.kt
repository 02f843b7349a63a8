/*
 * Immutable state for the image zoom screen: which image to show first, the image list and an
 * error flag. It also offers an empty default and a three-image sample.
 */
package de.draveria.android.dragonfly.ui.imagezoom

import app.ui2.ViewState
import de.draveria.android.dragonfly.domain.entities.common.MultiResolutionImage

data class ImageZoomViewState(
    val initialImageIndex: Int,
    val images: List<MultiResolutionImage>,
    val hasError: Boolean = false
) : ViewState {
    companion object {
        /**
         * Index 0 over an empty list points at no image, so readers must check the list before
         * indexing into it.
         */
        val EMPTY = ImageZoomViewState(
            initialImageIndex = 0,
            images = emptyList()
        )

        val EXAMPLE = ImageZoomViewState(
            initialImageIndex = 0,
            images = listOf(
                MultiResolutionImage.example1,
                MultiResolutionImage.example2,
                MultiResolutionImage.example3
            )
        )
    }
}
