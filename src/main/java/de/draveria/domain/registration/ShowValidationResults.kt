/*
 * Per-field results that the reducer keeps until Register or newer results replace them.
 */
package de.draveria.domain.registration

import de.draveria.domain.validation.EmailValidation
import de.draveria.domain.validation.PasswordValidation

data class ShowValidationResults(
        val email: EmailValidation,
        val password: PasswordValidation
) : RegistrationAction()
