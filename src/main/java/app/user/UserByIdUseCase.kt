/*
 * Asks the repository to refresh the user with the given integer id. It returns a Completable,
 * which signals only completion or an error and never yields the user.
 */
package app.user

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import io.reactivex.rxjava3.core.Completable
import repository.UserRepository

class UserByIdUseCase(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository
) : ParamCompletableUseCase<Int>(schedulersProvider = schedulersProvider) {

    override fun createUseCaseCompletable(param: Int): Completable =
        userRepository.refreshUserById(param)
}
