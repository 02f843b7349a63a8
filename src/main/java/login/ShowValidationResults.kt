/*
 * Carries results that the reducer stores as the persistent email and password validation fields.
 */
package login

import app.auth.validation.EmailValidationResult
import app.auth.validation.PasswordValidationResult

data class ShowValidationResults(
    val email: EmailValidationResult,
    val password: PasswordValidationResult
) : LoginAction()
