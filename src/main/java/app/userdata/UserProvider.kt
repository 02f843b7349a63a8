/*
 * Invocable wrapper exposing the auth repository's user StateFlow directly; its current value is a
 * nullable User.
 */
package app.userdata

import app.auth.UserAuthRepository
import de.draveria.android.dragonfly.domain.user.User
import kotlinx.coroutines.flow.StateFlow

class UserProvider(private val userRepository: UserAuthRepository) {
    operator fun invoke(): StateFlow<User?> {
        return userRepository.userFlow
    }
}
