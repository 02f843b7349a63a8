/*
 * No reducer branch matches this action, so it only clears one-shot fields.
 */
package app.registration.mvi

data class ValidateEmailAndPassword(
    val email: String,
    val password: String,
    val showValidationResults: Boolean,
) : RegistrationAction()
