/*
 * Hilt-enabled login fragment that passes the LoginViewModel class to its base and renders
 * LoginScreen as its Compose content.
 */
package de.draveria.android.dragonfly.ui.login

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginFragment :
    LoginFragmentBase(
        LoginViewModel::class
    ) {
    @Composable
    override fun Content() {
        LoginScreen()
    }
}
