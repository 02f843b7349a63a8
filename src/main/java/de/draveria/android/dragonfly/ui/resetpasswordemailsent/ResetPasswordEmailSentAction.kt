/*
 * Actions for the reset-password-sent screen: one carries the email to display, the rest are user
 * clicks.
 */
package de.draveria.android.dragonfly.ui.resetpasswordemailsent

import app.ui2.ViewAction

sealed interface ResetPasswordEmailSentAction : ViewAction {
    data class ShowMessageWithEmail(val email: String) : ResetPasswordEmailSentAction

    /**
     * Only this branch reaches the view model's click handling; the reducer leaves state unchanged
     * for it.
     */
    sealed interface ClickAction : ResetPasswordEmailSentAction {
        data object NavigateToLoginButton : ClickAction
        data object DidNotReceiveEmailLink : ClickAction
        data object WrongEmailEnteredLink : ClickAction
    }
}
