/*
 * Validation contract returning one email outcome and one password outcome per form check.
 */
package de.draveria.domain.validation

import kotlin.Pair

interface FormValidator {

    fun validateForm(email: String, password: String): Pair<EmailValidation, PasswordValidation>

    fun validateEmail(email: String): EmailValidation
}
