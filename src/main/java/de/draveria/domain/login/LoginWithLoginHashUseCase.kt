/*
 * Logs a user in from a single hash string by delegating to the repository's hash login and
 * emitting the returned user, with scheduling left to the base class.
 */
package de.draveria.domain.login

import de.draveria.domain.user.User
import de.draveria.domain.user.UserRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.SingleUseCase

import io.reactivex.Single

class LoginWithLoginHashUseCase(
    schedulersProvider: SchedulersProvider,
    private val userRepository: UserRepository
) : SingleUseCase<String, User>(schedulersProvider) {

    override fun createUseCaseSingle(param: String): Single<User> =
        userRepository.loginWithLoginHash(
            param
        )
}
