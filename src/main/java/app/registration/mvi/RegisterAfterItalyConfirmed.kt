/*
 * Registers after the Italy step; the reducer sets loading for it.
 */
package app.registration.mvi

data class RegisterAfterItalyConfirmed(
    val email: String,
    val password: String,
    val subscribe: Int?,
) : RegistrationAction()
