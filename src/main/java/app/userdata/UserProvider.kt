package app.userdata

import app.auth.UserAuthRepository
import de.draveria.android.dragonfly.domain.user.User
import kotlinx.coroutines.flow.StateFlow as h_2

class UserProvider(private val userRepository: UserAuthRepository) {
    /**
     * Returns the repository's user flow unchanged, so the provider can be called like a function.
     */
    operator fun invoke(): h_2<User?> {
        return userRepository.userFlow
    }
}
