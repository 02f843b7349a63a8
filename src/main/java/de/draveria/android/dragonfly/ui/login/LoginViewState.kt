/*
 * Immutable snapshot of the login screen that reduce rebuilds field by field. Its defaults give
 * empty fields, no error, an invalid email flag and a disabled login button.
 */
package de.draveria.android.dragonfly.ui.login

import app.ui2.ViewState
import uimodels.StringOrResId

data class LoginViewState(
    val email: String = "",
    val password: String = "",
    val loginError: StringOrResId? = null,
    val loginButtonEnabled: Boolean = false,
    val isEmailValid: Boolean = false
) : ViewState {

    companion object{
        // Preset state with sample credentials
        private val DEFAULT_STATE = LoginViewState(email = "test@shop.example", password = "password", loginButtonEnabled = true, isEmailValid = true)
    }
}
