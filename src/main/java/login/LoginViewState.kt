/*
 * Immutable snapshot of the login screen that LoginReducer rebuilds on every action. Its defaults
 * give the initial screen: login disabled, no user, no error, and the email marked InvalidEmail.
 */
package login

import app.auth.validation.EmailValidationResult
import app.auth.validation.InvalidEmail
import app.auth.validation.PasswordValidationResult
import app.auth.validation.ValidPassword
import app.core.mvi.ViewState
import de.draveria.shared.domain.user.User

/**
 * Only emailValidation, passwordValidation, enableLogin and user persist across actions; every
 * other field reflects just the action that produced this state.
 */
data class LoginViewState(
    val loginInProgress: Boolean = false,
    val loginSucceeded: Boolean = false,
    val goToResetPassword: Boolean = false,
    val emailValidation: EmailValidationResult = InvalidEmail,
    val passwordValidation: PasswordValidationResult = ValidPassword,
    val enableLogin: Boolean = false,
    val user: User? = null,
    val error: String? = null,
    val showGenericError: Boolean = false,
    val showWrongCredentialsError: Boolean = false,
    val email: String? = null,
    val smartLockLoginInProgress: Boolean = false
) : ViewState
