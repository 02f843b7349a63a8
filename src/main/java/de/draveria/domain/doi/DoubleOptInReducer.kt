/*
 * Turns each double opt-in action into the next view state. Every field except email is rebuilt
 * from the incoming action alone. Each flag and message therefore lasts for one action only and
 * falls back to false or null with the next one. Email is the only value carried over from the
 * previous state.
 */
package de.draveria.domain.doi

import app.core.mvi.Reducer

class DoubleOptInReducer : Reducer<DoubleOptInViewState, DoubleOptInAction> {

    private fun isLogoutOrResendEmail(action: DoubleOptInAction) = action is Logout || action is ResendEmail

    private fun isLogoutSucceeded(action: DoubleOptInAction) = action is LogoutSucceeded

    private fun isResendEmailSucceeded(action: DoubleOptInAction) = action is ResendEmailSucceeded

    private fun isChangeEmail(action: DoubleOptInAction) = action is ChangeEmail

    private fun isChangeEmailSucceeded(action: DoubleOptInAction) = action is ChangeEmailSucceeded

    private fun isShowChangeEmailForm(action: DoubleOptInAction) = action is ShowChangeEmailForm

    private fun isGoBackOrChangeEmailSucceeded(action: DoubleOptInAction) =
        action is GoBack || action is ChangeEmailSucceeded

    /**
     * A ShowError whose error is null yields a null error, the same as any other action.
     */
    private fun getErrorMessage(action: DoubleOptInAction): String? =
        (action as? ShowError)?.error

    private fun getEmailErrorMessage(action: DoubleOptInAction): String? =
        (action as? ShowEmailError)?.error

    /**
     * Example: with state email a@x, PrefillEmail(b@x) gives b@x, and a following Logout keeps
     * b@x.
     */
    private fun resolveEmail(state: DoubleOptInViewState, action: DoubleOptInAction): String =
        when (action) {
            is PrefillEmail -> action.email
            is ChangeEmailSucceeded -> action.newEmail
            else -> state.email
        }

    /**
     * ResendEmail sets loading to true. ResendEmailSucceeded then sets loading to false and
     * resendEmailSucceeded to true. ChangeEmailSucceeded sets changeEmailSucceeded, showMainScreen
     * and the new email all at once.
     */
    override fun reduce(
        state: DoubleOptInViewState, action: DoubleOptInAction
    ): DoubleOptInViewState = state.copy(
        email = resolveEmail(state, action),
        loading = isLogoutOrResendEmail(action),
        resendEmailSucceeded = isResendEmailSucceeded(action),
        changeEmailInProgress = isChangeEmail(action),
        changeEmailSucceeded = isChangeEmailSucceeded(action),
        goToLogin = isLogoutSucceeded(action),
        showChangeEmailForm = isShowChangeEmailForm(action),
        showMainScreen = isGoBackOrChangeEmailSucceeded(action),
        error = getErrorMessage(action),
        emailError = getEmailErrorMessage(action)
    )
}
