/*
 * Hosts the data capture Compose screen in a fragment, handing its base class the
 * DataCaptureViewModel class and drawing DataCaptureScreen as content.
 */
package de.draveria.android.dragonfly.ui.cookie.datacapture

import androidx.compose.runtime.Composable

internal class DataCaptureFragment : HiltDataCaptureFragment(DataCaptureViewModel::class) {

    @Composable
    override fun Content() {
        DataCaptureScreen()
    }
}
