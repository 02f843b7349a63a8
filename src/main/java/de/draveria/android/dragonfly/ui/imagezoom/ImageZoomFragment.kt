/*
 * Fragment that draws the zoom screen inside the app theme and passes ImageZoomViewModel's class
 * to its base as the view model type.
 */
package de.draveria.android.dragonfly.ui.imagezoom

import androidx.compose.runtime.Composable
import de.draveria.bea.foundation.AppTheme

class ImageZoomFragment : ImageZoomFragmentBase(ImageZoomViewModel::class) {

    @Composable
    override fun Content() {
        AppTheme {
            ImageZoomScreen()
        }
    }
}
