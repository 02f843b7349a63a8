/*
 * Login action carrying one email and one password validation result together.
 */
package de.draveria.domain.login

import de.draveria.domain.validation.EmailValidation
import de.draveria.domain.validation.PasswordValidation

data class ShowValidationResults(
    val email: EmailValidation,
    val password: PasswordValidation
) : LoginAction()
