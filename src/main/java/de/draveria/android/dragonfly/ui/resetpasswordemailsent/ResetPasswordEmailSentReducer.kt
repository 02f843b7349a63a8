/*
 * Builds a fresh state for every action. Only ShowMessageWithEmail replaces the email; every other
 * action keeps the current one.
 */
package de.draveria.android.dragonfly.ui.resetpasswordemailsent

fun resetPasswordEmailSentReducer(
    state: ResetPasswordEmailSentViewState,
    action: ResetPasswordEmailSentAction
): ResetPasswordEmailSentViewState {
    // Any field added to the view state must be set here, or each action resets it to its default.
    return ResetPasswordEmailSentViewState(email = selectEmail(state, action))
}

private fun selectEmail(state: ResetPasswordEmailSentViewState, action: ResetPasswordEmailSentAction) =
    when (action) {
        is ResetPasswordEmailSentAction.ShowMessageWithEmail -> action.email
        else -> state.email
    }
