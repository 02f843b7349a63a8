/*
 * Registration action for after the Italy step, with a nullable subscribe value; the reducer sets
 * loading.
 */
package de.draveria.domain.registration

data class RegisterAfterItalyConfirmed(
        val email: String,
        val password: String,
        val subscribe: Int?
) : RegistrationAction()
