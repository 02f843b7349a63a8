/*
 * Forwards an email address to the repository's password-reset request and returns its Result as
 * is.
 */
package de.draveria.android.dragonfly.application.user

import app.auth.UserAuthRepository

class ResetPasswordUseCase(
    private val userRepository: UserAuthRepository
) {
    suspend operator fun invoke(email: String): Result<Unit> = userRepository.requestPasswordReset(email)
}
