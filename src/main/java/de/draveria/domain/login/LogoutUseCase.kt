/*
 * Logs the current user out by returning the repository's logout completable; it takes no
 * parameter, and the completable use-case base applies scheduling.
 */
package de.draveria.domain.login

import de.draveria.domain.user.UserRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.shared.domain.base.usecase.CompletableUnitUseCase

import io.reactivex.Completable

class LogoutUseCase(
    schedulersProvider: SchedulersProvider,
    private val userRepository: UserRepository
) : CompletableUnitUseCase(schedulersProvider) {

    override fun createUseCaseCompletable(): Completable =
        userRepository.logout()
}
