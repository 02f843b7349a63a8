/*
 * Use case for resending the double opt-in mail. Its parameter is Unit, so resendEmail lets
 * callers run execute without passing any argument.
 */
package de.draveria.domain.doi

import de.draveria.domain.user.UserRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.CompletableUseCase
import io.reactivex.Completable

class ResendDoubleOptInEmailUseCase(
    schedulersProvider: SchedulersProvider,
    private val userRepository: UserRepository
) : CompletableUseCase<Unit>(schedulersProvider) {

    override fun createUseCaseCompletable(param: Unit): Completable =
        userRepository.resendDoubleOptInEmail()

    fun resendEmail(): Completable = execute(Unit)
}
