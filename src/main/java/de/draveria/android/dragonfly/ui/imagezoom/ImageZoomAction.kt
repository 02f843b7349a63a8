/*
 * Sealed set of actions the zoom view model handles: OnCreate and OnResume come from the screen's
 * lifecycle, and ShowImages carries the start index and image list that the view model sends back
 * to itself.
 */
package de.draveria.android.dragonfly.ui.imagezoom

import de.draveria.android.dragonfly.domain.entities.common.MultiResolutionImage
import app.ui2.ViewAction

sealed class ImageZoomAction : ViewAction {
    data class ShowImages(
        val initialImageIndex: Int,
        val images: List<MultiResolutionImage>
    ) : ImageZoomAction()

    data object OnCreate : ImageZoomAction()
    data object OnResume : ImageZoomAction()
}
