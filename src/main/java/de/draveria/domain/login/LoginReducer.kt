/*
 * Rebuilds LoginViewState from each login action. Progress and success flags, the error and the
 * prefilled email come from the current action alone, so any other action clears them. Email
 * validation, password validation and the user carry over from the previous state unless an action
 * replaces them. The Facebook-user error is kept only for a fixed set of actions.
 */
package de.draveria.domain.login

import de.draveria.domain.user.User
import de.draveria.domain.validation.EmailOk
import de.draveria.domain.validation.EmailValidation
import de.draveria.domain.validation.PasswordOk
import de.draveria.domain.validation.PasswordValidation
import app.core.mvi.Reducer

class LoginReducer : Reducer<LoginViewState, LoginAction> {

    private fun extractPrefilledEmail(action: LoginAction): String? {
        return (action as? ShowPrefilledEmail)?.email
    }

    private fun validationOf(
        state: LoginViewState,
        action: LoginAction
    ): EmailValidation {
        return when (action) {
            is ShowValidationResults -> action.email
            is Login -> EmailOk
            else -> state.emailValidation
        }
    }

    private fun extractError(action: LoginAction): String? {
        return (action as? ShowError)?.error
    }

    /**
     * Only ShowFacebookUserError sets the flag, and the listed actions keep it: a true flag
     * survives Login or ShowError, while FacebookErrorClicked or any other action clears it.
     */
    private fun isFacebookUserError(state: LoginViewState, action: LoginAction): Boolean {
        return when (action) {
            is ShowFacebookUserError -> action.showError
            is CheckIfFacebookUser,
            is ShowValidationResults,
            is ShowError,
            is Login -> state.showFacebookUserError
            else -> false
        }
    }

    private fun isLogin(action: LoginAction): Boolean = action is Login

    private fun isLoginSucceeded(action: LoginAction): Boolean = action is LoginSucceeded

    private fun isLoginWithMagicLinkSucceeded(action: LoginAction): Boolean {
        return action is LoginWithMagicLinkSucceeded
    }

    /**
     * This returns true for the succeeded action too, so on LoginWithMagicLinkSucceeded both the
     * in-progress and the succeeded flags are true.
     */
    private fun isLoginWithMagicLink(action: LoginAction): Boolean {
        return action is LoginWithMagicLink || action is LoginWithMagicLinkSucceeded
    }

    private fun passwordValidationOf(
        state: LoginViewState,
        action: LoginAction
    ): PasswordValidation {
        return when (action) {
            is ShowValidationResults -> action.password
            is Login -> PasswordOk
            else -> state.passwordValidation
        }
    }

    /**
     * The user is replaced only by these three actions; for example, a later Login or ShowError
     * keeps the previously stored user.
     */
    private fun userOf(state: LoginViewState, action: LoginAction): User? {
        return when (action) {
            is LoginSucceeded -> action.user
            is UpdateUserInfo -> action.user
            is LoginWithMagicLinkSucceeded -> action.user
            else -> state.user
        }
    }

    override fun reduce(
        state: LoginViewState,
        action: LoginAction
    ): LoginViewState {
        // The arguments are positional, so their order must follow LoginViewState's constructor,
        // including the inline ResetPasswordProceed flag in fifth place.
        return LoginViewState(
            isLogin(action),
            isLoginSucceeded(action),
            isLoginWithMagicLink(action),
            isLoginWithMagicLinkSucceeded(action),
            action is ResetPasswordProceed,
            validationOf(state, action),
            passwordValidationOf(state, action),
            userOf(state, action),
            extractError(action),
            extractPrefilledEmail(action),
            isFacebookUserError(state, action)
        )
    }
}
