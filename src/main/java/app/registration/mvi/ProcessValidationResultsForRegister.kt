/*
 * Carries validation outcomes; the reducer enables registering only when both are valid.
 */
package app.registration.mvi

import app.auth.validation.EmailValidationResult
import app.auth.validation.PasswordValidationResult

data class ProcessValidationResultsForRegister(
    val email: EmailValidationResult,
    val password: PasswordValidationResult,
) : RegistrationAction()
