/*
 * Holds the email shown on screen; it stays empty until the view model sends it.
 */
package de.draveria.android.dragonfly.ui.resetpasswordemailsent

import app.ui2.ViewState

data class ResetPasswordEmailSentViewState(
    val email: String = ""
) : ViewState {
    companion object {
        private val PREVIEW_STATE = ResetPasswordEmailSentViewState("test@shop.example")
    }
}
