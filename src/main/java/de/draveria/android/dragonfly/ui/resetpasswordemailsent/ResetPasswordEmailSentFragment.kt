/*
 * Hosts the reset-password "e-mail sent" screen: its Compose content gets the fragment-scoped
 * ResetPasswordEmailSentViewModel through viewModels() and hands it to
 * ResetPasswordEmailSentScreen.
 */
package de.draveria.android.dragonfly.ui.resetpasswordemailsent

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels

class ResetPasswordEmailSentFragment : ResetPasswordEmailSentFragmentBase(
    ResetPasswordEmailSentViewModel::class
) {

    @Composable
    override fun Content() {
        val viewModel: ResetPasswordEmailSentViewModel by viewModels()
        ResetPasswordEmailSentScreen(viewModel)
    }
}
