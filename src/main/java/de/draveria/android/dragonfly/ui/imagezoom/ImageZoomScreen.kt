/*
 * Draws a full-screen gallery with a close button over its top-left corner, taking the images and
 * start index from the store's view state. The gallery's own close callback and the button both
 * send CloseAction. When created and resumed, the screen forwards OnCreate and OnResume to the
 * store, and the view model answers OnCreate by sending ShowImages with the navigation arguments.
 */
package de.draveria.android.dragonfly.ui.imagezoom

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.draveria.android.dragonfly.ui.core.OnCreate
import de.draveria.android.dragonfly.ui.core.OnResume
import de.draveria.bea.components.util.safeClickable
import resources.R
import app.ui2.ViewStateStore

@Composable
fun ImageZoomScreen(
    store: ViewStateStore<ImageZoomViewState, ImageZoomAction> = viewModel<ImageZoomViewModel>()
) {
    // Returns before anything is drawn, including the lifecycle hooks below, while the observed
    // state is still null.
    val state = store.viewState.observeAsState().value ?: return

    // The trailing lambda is the gallery's close callback, so closing from inside the gallery
    // matches a tap on the button.
    ImageZoomGallery(items = state.images, initialPage = state.initialImageIndex) {
        store.sendAction(CloseAction)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Pushes the button down by the status bar height so it is not drawn under the bar.
        Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
        Image(
            painter = painterResource(id = R.drawable.ic_x_round),
            contentDescription = "close",
            modifier = Modifier
                .padding(start = 6.dp)
                .size(48.dp)
                .safeClickable { store.sendAction(CloseAction) },
            contentScale = ContentScale.Fit
        )
    }

    // This is what leads to ShowImages, which fills the state drawn above.
    OnCreate {
        store.sendAction(ImageZoomAction.OnCreate)
    }

    OnResume {
        store.sendAction(ImageZoomAction.OnResume)
    }
}
