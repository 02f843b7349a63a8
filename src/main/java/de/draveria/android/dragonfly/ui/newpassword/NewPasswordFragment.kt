/*
 * Shows the new-password web page by obtaining a NewPasswordViewModel in Compose and handing it to
 * the shared WebViewScreen.
 */
package de.draveria.android.dragonfly.ui.newpassword

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import de.draveria.android.dragonfly.ui.webview.WebViewScreen

class NewPasswordFragment : NewPasswordFragmentBase(NewPasswordViewModel::class) {

    @Composable
    override fun Content() {
        val viewModel = viewModel<NewPasswordViewModel>()

        WebViewScreen(viewModel = viewModel)
    }
}
