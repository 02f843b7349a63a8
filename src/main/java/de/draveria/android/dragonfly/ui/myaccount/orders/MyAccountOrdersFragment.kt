/*
 * Renders the orders screen by passing an orders view model, obtained through the Compose
 * viewModel helper, to the shared web-view composable.
 */
package de.draveria.android.dragonfly.ui.myaccount.orders

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import de.draveria.android.dragonfly.ui.webview.WebViewScreen

class MyAccountOrdersFragment : MyAccountOrdersFragmentBase(MyAccountOrdersViewModel::class) {

    @Composable
    override fun Content() {
        WebViewScreen(viewModel<MyAccountOrdersViewModel>())
    }
}
