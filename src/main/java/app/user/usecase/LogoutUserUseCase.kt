/*
 * Logs out through the repository and returns its Completable as is. The scheduler provider goes
 * to the base use case.
 */
package app.user.usecase

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable
import repository.UserRepository

class LogoutUserUseCase(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository
) : CompletableUseCase(schedulersProvider) {

    override fun createUseCaseCompletable(): Completable {
        return userRepository.logout()
    }
}
