/*
 * Resets a password by passing the string parameter to the user repository.
 */
package de.draveria.domain.login.reset

import de.draveria.domain.user.UserRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.CompletableUseCase
import io.reactivex.Completable

/**
 * Use case which resets password with given param
 *
 */
class ResetPasswordUseCase(
    schedulersProvider: SchedulersProvider,
    private val userRepository: UserRepository
) : CompletableUseCase<String>(schedulersProvider) {

    /**
     * Returns the repository's Completable unchanged, so its completion and errors reach the
     * caller as-is.
     */
    override fun createUseCaseCompletable(param: String): Completable {
        return userRepository.resetPassword(param)
    }
}
