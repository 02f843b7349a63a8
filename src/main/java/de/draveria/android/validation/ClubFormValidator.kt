package de.draveria.android.validation

import app.auth.validation.BlankEmail
import app.auth.validation.CredentialValidator
import app.auth.validation.ValidEmail
import app.auth.validation.ValidPassword
import de.draveria.domain.validation.EmailEmpty
import de.draveria.domain.validation.EmailInvalid
import de.draveria.domain.validation.EmailOk
import de.draveria.domain.validation.EmailValidation
import de.draveria.domain.validation.FormValidator
import de.draveria.domain.validation.PasswordOk
import de.draveria.domain.validation.PasswordTooShort
import de.draveria.domain.validation.PasswordValidation

/**
 * The FormValidator of the Club's login, registration and reset-password view models (written as
 * missing: the tree's WwFormValidator now implements CredentialValidator). It keeps WwFormValidator's
 * rules and reports them under the Club's validation names.
 */
class ClubFormValidator(private val validator: CredentialValidator = WwFormValidator()) : FormValidator {

    override fun validateForm(email: String, password: String): Pair<EmailValidation, PasswordValidation> =
        validateEmail(email) to validatePassword(password)

    override fun validateEmail(email: String): EmailValidation = when (validator.validateEmail(email)) {
        BlankEmail -> EmailEmpty
        ValidEmail -> EmailOk
        else -> EmailInvalid
    }

    private fun validatePassword(password: String): PasswordValidation =
        if (validator.validatePassword(password) == ValidPassword) PasswordOk else PasswordTooShort
}
