/*
 * Carries validation results; the reducer enables login only when the email is ValidEmail and the
 * password is ValidPassword.
 */
package login

import app.auth.validation.EmailValidationResult
import app.auth.validation.PasswordValidationResult

data class ProcessValidationResultsForLogin(
    val email: EmailValidationResult,
    val password: PasswordValidationResult
) : LoginAction()
