/*
 * Fragment that hosts the checkout screen, rendering the shared web view composable with a
 * CheckoutViewModel obtained from the Compose viewModel helper.
 */
package de.draveria.android.dragonfly.ui.checkout

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.AndroidEntryPoint
import de.draveria.android.dragonfly.ui.webview.WebViewScreen

@AndroidEntryPoint
class CheckoutFragment : HiltCheckoutFragment(CheckoutViewModel::class) {

    @Composable
    override fun Content() {
        WebViewScreen(
            viewModel = viewModel<CheckoutViewModel>(),
        )
    }
}
