/*
 * Shows the reset-password screen in Compose, passing it this fragment's view model.
 */
package de.draveria.android.dragonfly.ui.resetpassword

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels

class ResetPasswordFragment : ResetPasswordFragmentBase(ResetPasswordViewModel::class) {

    @Composable
    override fun Content() {
        // The instance is scoped to this fragment, so recompositions get the same one.
        val viewModel: ResetPasswordViewModel by viewModels()
        ResetPasswordScreen(viewModel)
    }
}
