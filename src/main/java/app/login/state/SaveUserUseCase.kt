/*
 * Use case that takes a User and returns userRepository.logout for that user; schedulersProvider
 * is passed to ParamCompletableUseCase.
 */
package app.login.state

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import de.draveria.shared.domain.user.User
import io.reactivex.rxjava3.core.Completable

class SaveUserUseCase(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository
) : ParamCompletableUseCase<User>(schedulersProvider) {

    override fun createUseCaseCompletable(param: User): Completable =
        userRepository.logout(param)
}
