/*
 * Logs a user in with a magic link string by delegating to the repository's magic-link login and
 * emitting the returned user; threading comes from the single use-case base.
 */
package de.draveria.domain.login

import de.draveria.domain.user.User
import de.draveria.domain.user.UserRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.SingleUseCase

import io.reactivex.Single

class LoginWithMagicLinkUseCase(
    schedulersProvider: SchedulersProvider,
    private val userRepository: UserRepository
) : SingleUseCase<String, User>(schedulersProvider) {

    override fun createUseCaseSingle(param: String): Single<User> =
        userRepository.loginWithMagicLink(
            param
        )
}
