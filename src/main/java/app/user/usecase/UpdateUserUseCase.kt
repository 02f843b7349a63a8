/*
 * Sends the given User to the repository for updating and returns its Completable unchanged.
 * Unlike the token use cases, its parameter is a whole User object.
 */
package app.user.usecase

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import de.draveria.shared.domain.user.User
import io.reactivex.rxjava3.core.Completable
import repository.UserRepository

class UpdateUserUseCase(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository
) : ParamCompletableUseCase<User>(schedulersProvider) {

    override fun createUseCaseCompletable(user: User): Completable {
        return userRepository.updateUser(user)
    }
}
