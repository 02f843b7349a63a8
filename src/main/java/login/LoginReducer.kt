/*
 * Reduces login actions into a new LoginViewState, one action at a time. Every call builds a fresh
 * state. Flags such as loginInProgress, loginSucceeded, goToResetPassword, error and email come
 * only from the current action, so they drop back to false or null on the next unrelated action.
 * The fields emailValidation, passwordValidation, enableLogin and user carry over from the
 * previous state unless the action replaces them.
 */
package login

import app.auth.validation.InvalidEmail
import app.auth.validation.ValidEmail
import app.auth.validation.ValidPassword
import app.core.mvi.Reducer

class LoginReducer : Reducer<LoginViewState, LoginAction> {

    /**
     * Example: after ProcessValidationResultsForLogin(ValidEmail, ValidPassword), enableLogin is
     * true; a following ShowError("x") keeps enableLogin true, sets error to "x" and clears
     * loginInProgress.
     */
    override fun reduce(state: LoginViewState, action: LoginAction): LoginViewState = LoginViewState(
        loginInProgress = isLoginWithCredentials(action),
        loginSucceeded = isUserLoaded(action),
        goToResetPassword = isResetPasswordRequested(action),
        emailValidation = emailValidation(state, action),
        passwordValidation = passwordValidation(state, action),
        enableLogin = enableLogin(state, action),
        user = user(state, action),
        error = errorFrom(action),
        showGenericError = isResetPasswordRequested(action),
        showWrongCredentialsError = isSmartLockLoginStarted(action),
        email = emailFrom(action),
        smartLockLoginInProgress = isLoginWithSmartLock(action)
    )

    /**
     * Only the validation-results action recomputes this, and both results must be valid, so
     * ValidEmail with any non-ValidPassword result yields false.
     */
    private fun enableLogin(state: LoginViewState, action: LoginAction): Boolean = when (action) {
        is ProcessValidationResultsForLogin ->
            (action.email is ValidEmail && action.password is ValidPassword)
        else -> state.enableLogin
    }

    private fun emailValidation(state: LoginViewState, action: LoginAction) = when (action) {
        is ShowValidationResults -> action.email
        is LoginWithCredentials -> InvalidEmail
        is UserTraits -> action.email
        else -> state.emailValidation
    }

    private fun passwordValidation(state: LoginViewState, action: LoginAction) = when (action) {
        is SecondarySubcomponentImpl -> action.password
        is ShowValidationResults -> action.password
        is LoginWithCredentials -> ValidPassword
        else -> state.passwordValidation
    }

    private fun user(state: LoginViewState, action: LoginAction) = when (action) {
        is UserLoaded -> action.user
        is FenlaVelSubcomponentBuilderImpl -> action.user
        else -> state.user
    }

    private fun isLoginWithCredentials(action: LoginAction) = action is LoginWithCredentials

    private fun isUserLoaded(action: LoginAction) = action is UserLoaded

    /**
     * A non-ShowError action and ShowError(null) both give a null error.
     */
    private fun errorFrom(action: LoginAction) = (action as? ShowError)?.error

    private fun isResetPasswordRequested(action: LoginAction) = action is ResetPasswordRequested

    /**
     * A plain credential login sets loginInProgress but leaves this false; both are true only when
     * isSmartLock is set.
     */
    private fun isLoginWithSmartLock(action: LoginAction) =
        action is LoginWithCredentials && action.isSmartLock

    private fun isSmartLockLoginStarted(action: LoginAction) = action is SmartLockLoginStarted

    private fun emailFrom(action: LoginAction) = (action as? AppComponent)?.email
}
