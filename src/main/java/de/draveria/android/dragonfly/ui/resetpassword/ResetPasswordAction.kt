/*
 * Lists the events that drive the reset-password screen's reducer: showing and dismissing errors,
 * resuming, the two button taps, editing the email and the result of email validation.
 */
package de.draveria.android.dragonfly.ui.resetpassword

import app.ui2.ViewAction
import uimodels.StringOrResId

sealed interface ResetPasswordAction : ViewAction {
    data class ShowError(val error: StringOrResId) : ResetPasswordAction
    data object DismissError : ResetPasswordAction
    data object OnResume : ResetPasswordAction

    /**
     * Button taps are grouped under one sealed subtype so they can be matched together.
     */
    sealed interface ButtonAction : ResetPasswordAction {
        data object ResetPasswordButton : ButtonAction
        data object NavigateToLoginButton : ButtonAction
    }

    data class UpdateEmail(val email: String) : ResetPasswordAction
    data class EmailValidated(val isValid: Boolean) : ResetPasswordAction
}
