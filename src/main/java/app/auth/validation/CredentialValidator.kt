/*
 * Declares email, password and combined credential checks; the combined check returns both results
 * as a pair, email first.
 */
package app.auth.validation

interface CredentialValidator {
    fun validateEmail(email: String): EmailValidationResult
    fun validatePassword(password: String): PasswordValidationResult
    fun validateCredentials(
        email: String,
        password: String
    ): Pair<EmailValidationResult, PasswordValidationResult>
}
