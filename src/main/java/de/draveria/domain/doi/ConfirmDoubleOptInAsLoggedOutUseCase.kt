/*
 * Use case that passes its single string parameter to the repository's logged-out confirmation. It
 * yields only completion, with no User result.
 */
package de.draveria.domain.doi

import de.draveria.domain.user.UserRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.CompletableUseCase
import io.reactivex.Completable

class ConfirmDoubleOptInAsLoggedOutUseCase(
    schedulersProvider: SchedulersProvider,
    private val userRepository: UserRepository
) : CompletableUseCase<String>(schedulersProvider) {

    override fun createUseCaseCompletable(param: String): Completable =
        userRepository.confirmDoubleOptInAsLoggedOut(param)
}
