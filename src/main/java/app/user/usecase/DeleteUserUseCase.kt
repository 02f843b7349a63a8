/*
 * Deletes the user identified by the string parameter by returning the repository's Completable
 * unchanged. The scheduler provider is handed to the base use case.
 */
package app.user.usecase

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import io.reactivex.rxjava3.core.Completable
import repository.UserRepository

class DeleteUserUseCase(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository
) : ParamCompletableUseCase<String>(schedulersProvider) {

    override fun createUseCaseCompletable(param: String): Completable {
        return userRepository.deleteUser(param)
    }
}
