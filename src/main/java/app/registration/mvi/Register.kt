/*
 * Starts registration; the reducer sets loading and resets both validation results.
 */
package app.registration.mvi

data class Register(
    val tncAccepted: Boolean,
    val email: String,
    val password: String,
) : RegistrationAction()
