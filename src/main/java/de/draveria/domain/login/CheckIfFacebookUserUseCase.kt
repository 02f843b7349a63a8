/*
 * Single-result use case that hands its String parameter straight to
 * UserRepository.checkIfFacebookUser and returns that Single unchanged. The SchedulersProvider is
 * only passed on to the SingleUseCase base.
 */
package de.draveria.domain.login

import de.draveria.domain.user.UserRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.SingleUseCase
import io.reactivex.Single

class CheckIfFacebookUserUseCase (
    schedulersProvider: SchedulersProvider,
    private val userRepository: UserRepository
) : SingleUseCase<String, Boolean>(schedulersProvider) {
    override fun createUseCaseSingle(param: String): Single<Boolean> {
        return userRepository.checkIfFacebookUser(param)
    }
}
