/*
 * Checks login credentials: an email is reported empty, valid or invalid against the platform
 * email pattern, and a password passes only by its length.
 */
package de.draveria.android.dragonfly.ui.validation

import androidx.core.util.PatternsCompat
import validation.CredentialValidator
import validation.EmailValidationResult
import validation.EmptyEmail
import validation.InvalidEmail
import validation.InvalidPassword
import validation.PasswordValidationResult
import validation.ValidEmail
import validation.ValidPassword

class FormValidatorImpl: CredentialValidator {
    private val emailPattern by lazy {
        PatternsCompat.EMAIL_ADDRESS
    }

    override fun validateEmail(email: String): EmailValidationResult {
        // The empty case is checked first, so a blank field gets EmptyEmail rather than
        // InvalidEmail.
        if (email.isEmpty()) {
            return EmptyEmail
        }
        return if (emailPattern.matcher(email).matches()) ValidEmail else InvalidEmail
    }

    override fun validatePassword(password: String): PasswordValidationResult {
        // An 11-character password gives InvalidPassword and a 12-character one gives
        // ValidPassword; its characters are not inspected.
        return if (password.length < minLength) InvalidPassword else ValidPassword
    }

    companion object {
        private const val minLength = 12
    }
}
