/*
 * Parameterless single-result use case that returns UserRepository.getUserInfo unchanged; the
 * SchedulersProvider only goes to the SingleUnitUseCase base.
 */
package de.draveria.domain.login

import de.draveria.domain.user.User
import de.draveria.domain.user.UserRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.shared.domain.base.usecase.SingleUnitUseCase
import io.reactivex.Single

class GetUserInfoUseCase(
    schedulersProvider: SchedulersProvider,
    private val userRepository: UserRepository
) : SingleUnitUseCase<User>(schedulersProvider) {
    override fun createUseCaseSingle(): Single<User> = userRepository.getUserInfo()
}
