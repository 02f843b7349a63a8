/*
 * Checks email and password separately, each returning its own sealed result.
 */
package validation

interface CredentialValidator {
    fun validateEmail(email: String): EmailValidationResult
    fun validatePassword(password: String): PasswordValidationResult
}
