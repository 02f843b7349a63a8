/*
 * Registration request action; the reducer sets loading and marks email and password as valid.
 */
package de.draveria.domain.registration

data class Register(
        val tncAccepted: Boolean,
        val email: String,
        val password: String
) : RegistrationAction()
