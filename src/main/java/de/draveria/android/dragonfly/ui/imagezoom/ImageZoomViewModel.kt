/*
 * Holds the zoom screen's state and reads the selected index and image list from the fragment's
 * navigation arguments in the SavedStateHandle. processAction answers OnCreate by sending
 * ShowImages built from those arguments. It answers CloseAction by asking the navigator to dismiss
 * the gallery overlay. State changes go through the reducer, and the header appearance is left at
 * its default value.
 */
package de.draveria.android.dragonfly.ui.imagezoom

import androidx.lifecycle.SavedStateHandle
import de.draveria.android.dragonfly.domain.entities.common.MultiResolutionImage
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import de.draveria.bea.uimodels.AppHeaderAppearance
import kotlinx.coroutines.flow.MutableStateFlow
import app.navigation.NavigationListener
import app.ui2.HeaderAppearanceProvider

class ImageZoomViewModel(
    private val navigator: NavigationListener,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<ImageZoomViewState, ImageZoomAction>(
    ImageZoomViewState.EMPTY
), HeaderAppearanceProvider {

    /**
     * Set once to a default AppHeaderAppearance; nothing in this class changes it later.
     */
    override val appHeaderAppearance = MutableStateFlow(AppHeaderAppearance())

    override val reducer: (ImageZoomViewState, ImageZoomAction) -> ImageZoomViewState =
        ::reduce

    /**
     * Parses the arguments again on every call and returns them as a list.
     */
    private fun loadImages(): List<MultiResolutionImage> =
        ImageZoomFragmentArgs.fromSavedStateHandle(savedStateHandle)
            .content
            .images
            .toList()

    private fun selectedImageIndex(): Int =
        ImageZoomFragmentArgs.fromSavedStateHandle(savedStateHandle)
            .content
            .selectedIndex

    override suspend fun processAction(state: ImageZoomViewState, action: ImageZoomAction) {
        // OnResume and ShowImages reach the else branch and do nothing here.
        when (action) {
            CloseAction -> {
                // Both destinations describe the same gallery, built from the same arguments. For
                // example, if image 2 of 5 is selected, "to" and "from" both carry index 2 and all
                // five images.
                navigator.onNavigationChanged(
                    to = NavigationDestination.Dismiss(
                        overlayStartDestination = NavigationDestination.ImageZoomGallery(
                            selectedIndex = selectedImageIndex(),
                            images = loadImages()
                        )
                    ),
                    from = NavigationDestination.ImageZoomGallery(
                        selectedIndex = selectedImageIndex(),
                        images = loadImages()
                    )
                )
            }
            // Index and images come from the arguments, not from the current state, so a second
            // OnCreate sends the same ShowImages again.
            ImageZoomAction.OnCreate -> {
                sendAction(
                    ImageZoomAction.ShowImages(
                        initialImageIndex = selectedImageIndex(),
                        images = loadImages()
                    )
                )
            }
            else -> Unit
        }
    }
}
