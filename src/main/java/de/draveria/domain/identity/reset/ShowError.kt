/*
 * Carries a reset error, possibly null, copied into the state's error field.
 */
package de.draveria.domain.identity.reset

data class ShowError(
    val error: String?
) : ResetPasswordAction()
