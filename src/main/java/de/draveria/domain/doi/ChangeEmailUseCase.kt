/*
 * Use case that completes when the repository's changeEmail call completes. It passes the first
 * and second strings of the pair to that call as its two arguments, in that order.
 */
package de.draveria.domain.doi

import de.draveria.domain.user.UserRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.CompletableUseCase
import io.reactivex.Completable

class ChangeEmailUseCase(
    schedulersProvider: SchedulersProvider,
    private val userRepository: UserRepository
) : CompletableUseCase<Pair<String, String>>(schedulersProvider) {

    override fun createUseCaseCompletable(param: Pair<String, String>): Completable =
        userRepository.changeEmail(param.first, param.second)
}
