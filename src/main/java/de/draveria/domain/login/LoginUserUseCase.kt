/*
 * Logs a user in by passing the pair's two strings, first then second, to the user repository and
 * emitting the user it returns.
 */
package de.draveria.domain.login

import de.draveria.domain.user.User
import de.draveria.domain.user.UserRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.SingleUseCase

import io.reactivex.Single

class LoginUserUseCase(
    schedulersProvider: SchedulersProvider,
    private val userRepository: UserRepository
) : SingleUseCase<Pair<String, String>, User>(schedulersProvider) {

    /**
     * Scheduling comes from the base class; this method only builds the repository call.
     */
    override fun createUseCaseSingle(param: Pair<String, String>): Single<User> =
        userRepository.login(
            param.first,
            param.second
        )
}
