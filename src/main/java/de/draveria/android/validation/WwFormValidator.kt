/*
 * Checks login input: emails are matched against the AndroidX email address pattern, and passwords
 * are checked only by length. validateCredentials always runs both checks and pairs their results.
 */
package de.draveria.android.validation

import androidx.core.util.PatternsCompat
import java.util.regex.Pattern
import app.auth.validation.BlankEmail
import app.auth.validation.CredentialValidator
import app.auth.validation.EmailValidationResult
import app.auth.validation.InvalidEmail
import app.auth.validation.InvalidPassword
import app.auth.validation.PasswordValidationResult
import app.auth.validation.ValidEmail
import app.auth.validation.ValidPassword

class WwFormValidator : CredentialValidator {

    private val emailPattern: Pattern by lazy {
        PatternsCompat.EMAIL_ADDRESS
    }

    override fun validateEmail(email: String): EmailValidationResult {
        // Only an empty string counts as blank; a whitespace-only email goes to the pattern and
        // fails there.
        return if (email.isEmpty()) {
            BlankEmail
        } else {
            if (emailPattern.matcher(email).matches())
                ValidEmail
            else
                InvalidEmail
        }
    }

    override fun validatePassword(password: String): PasswordValidationResult {
        // Length alone decides: five characters gives InvalidPassword, six or more gives
        // ValidPassword, whatever the content.
        return if (password.length < 6) InvalidPassword else ValidPassword
    }

    override fun validateCredentials(
        email: String,
        password: String,
    ): Pair<EmailValidationResult, PasswordValidationResult> {
        return validateEmail(email) to validatePassword(password)
    }
}
