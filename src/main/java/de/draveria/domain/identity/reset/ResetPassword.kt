/*
 * Reset request carrying an email; reducing it marks the reset in progress and resets validation
 * to EmailOk.
 */
package de.draveria.domain.identity.reset

data class ResetPassword(
    val email: String
) : ResetPasswordAction()
