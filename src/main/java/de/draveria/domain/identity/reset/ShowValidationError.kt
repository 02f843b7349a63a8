/*
 * Carries an email validation result that stays in state until ResetPassword restores EmailOk.
 */
package de.draveria.domain.identity.reset

import de.draveria.domain.validation.EmailValidation

data class ShowValidationError(
    val validation: EmailValidation
): ResetPasswordAction()
