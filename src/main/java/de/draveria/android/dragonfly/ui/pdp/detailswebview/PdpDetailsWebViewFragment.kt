/*
 * Hosts the shared Compose web view screen, backed by a PdpDetailsWebViewViewModel whose class is
 * also handed to the base fragment.
 */
package de.draveria.android.dragonfly.ui.pdp.detailswebview

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import de.draveria.android.dragonfly.ui.webview.WebViewScreen

class PdpDetailsWebViewFragment : PdpDetailsWebViewFragmentBase(PdpDetailsWebViewViewModel::class) {
    @Composable
    override fun Content() {
        WebViewScreen(viewModel = viewModel<PdpDetailsWebViewViewModel>())
    }
}
