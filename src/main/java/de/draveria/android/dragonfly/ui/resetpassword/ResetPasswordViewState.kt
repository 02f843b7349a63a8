/*
 * Holds the immutable reset-password screen state that reduce rebuilds on each action. By default
 * the email is empty, no error is shown and the button is disabled.
 */
package de.draveria.android.dragonfly.ui.resetpassword

import app.ui2.ViewState
import uimodels.StringOrResId

data class ResetPasswordViewState(
    val email: String = "",
    val error: StringOrResId? = null,
    val resetPasswordButtonEnabled: Boolean = false,
    val isEmailValid: Boolean = false
) : ViewState {

    companion object {
        private val preview = ResetPasswordViewState(
            email = "test@store.example",
            resetPasswordButtonEnabled = true,
            isEmailValid = true,
        )
    }
}
