/*
 * Parameterless single-result use case that returns UserRepository.getPartiallyLoggedInUserEmail
 * unchanged; the SchedulersProvider only goes to the SingleUnitUseCase base.
 */
package de.draveria.domain.login

import de.draveria.domain.user.UserRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.shared.domain.base.usecase.SingleUnitUseCase
import io.reactivex.Single

class GetPartiallyLoggedInUserEmailUseCase(
    schedulersProvider: SchedulersProvider,
    private val userRepository: UserRepository
) : SingleUnitUseCase<String>(schedulersProvider) {
    override fun createUseCaseSingle(): Single<String> = userRepository.getPartiallyLoggedInUserEmail()
}
