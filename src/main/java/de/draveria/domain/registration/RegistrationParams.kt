/*
 * Inputs that RegisterUserUseCase forwards to the repository; subscribe may be null.
 */
package de.draveria.domain.registration

data class RegistrationParams(
        val email: String,
        val password: String,
        val subscribe: Int?
)
