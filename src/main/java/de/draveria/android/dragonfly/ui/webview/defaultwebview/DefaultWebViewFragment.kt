/*
 * Hosts the shared WebViewScreen composable inside a fragment and gives it the
 * DefaultWebViewViewModel that viewModel() obtains for the current owner.
 */
package de.draveria.android.dragonfly.ui.webview.defaultwebview

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import de.draveria.android.dragonfly.ui.webview.WebViewScreen

class DefaultWebViewFragment : HiltDefaultWebViewFragment(
    DefaultWebViewViewModel::class
) {
    @Composable
    override fun Content() {
        WebViewScreen(viewModel = viewModel<DefaultWebViewViewModel>())
    }
}
