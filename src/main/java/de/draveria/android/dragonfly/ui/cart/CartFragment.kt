/*
 * Fragment that hosts the cart screen, rendering the shared web view composable with a
 * CartViewModel obtained through the Compose viewModel helper.
 */
package de.draveria.android.dragonfly.ui.cart

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.AndroidEntryPoint
import de.draveria.android.dragonfly.ui.webview.WebViewScreen

@AndroidEntryPoint
class CartFragment : HiltCartFragment(CartViewModel::class) {

    @Composable
    override fun Content() {
        WebViewScreen(viewModel = viewModel<CartViewModel>())
    }
}
