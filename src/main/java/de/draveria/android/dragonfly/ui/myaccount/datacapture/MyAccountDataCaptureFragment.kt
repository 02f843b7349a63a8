/*
 * Binds MyAccountDataCaptureViewModel to the base fragment and renders MyAccountDataCaptureScreen
 * as its Compose content.
 */
package de.draveria.android.dragonfly.ui.myaccount.datacapture

import androidx.compose.runtime.Composable

class MyAccountDataCaptureFragment : MyAccountDataCaptureFragmentBase(MyAccountDataCaptureViewModel::class) {

    @Composable
    override fun Content() {
        MyAccountDataCaptureScreen()
    }
}
