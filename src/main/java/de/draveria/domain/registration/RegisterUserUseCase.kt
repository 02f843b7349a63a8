/*
 * Turns RegistrationParams into a Single of User by passing the email, password and subscribe
 * values to UserRepository.register; the schedulers provider goes to the SingleUseCase base class.
 */
package de.draveria.domain.registration

import de.draveria.domain.user.User
import de.draveria.domain.user.UserRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.SingleUseCase

import io.reactivex.Single

class RegisterUserUseCase(
        schedulersProvider: SchedulersProvider,
        private val userRepository: UserRepository
) : SingleUseCase<RegistrationParams, User>(schedulersProvider) {
    /**
     * Nothing is validated here, and a null subscribe is passed on unchanged.
     */
    override fun createUseCaseSingle(param: RegistrationParams): Single<User> {
        return userRepository.register(param.email, param.password, param.subscribe)
    }
}
