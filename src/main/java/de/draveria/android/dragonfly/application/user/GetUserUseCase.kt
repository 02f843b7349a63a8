/*
 * Exposes fetching the current user as a suspend call that returns the repository's Result
 * unchanged.
 */
package de.draveria.android.dragonfly.application.user

import app.auth.UserAuthRepository
import de.draveria.android.dragonfly.domain.user.User

class GetUserUseCase(
    private val userRepository: UserAuthRepository
) {
    suspend operator fun invoke(): Result<User> = userRepository.fetchCurrentUser()
}
