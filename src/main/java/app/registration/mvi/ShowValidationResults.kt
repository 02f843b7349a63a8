/*
 * Overwrites both email and password validation in the state with these results.
 */
package app.registration.mvi

import app.auth.validation.EmailValidationResult
import app.auth.validation.PasswordValidationResult

data class ShowValidationResults(
    val email: EmailValidationResult,
    val password: PasswordValidationResult,
) : RegistrationAction()
