/*
 * Stores the given token string through the repository and returns the repository's Completable
 * unchanged. The scheduler provider is passed to the base class.
 */
package app.user.usecase

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import io.reactivex.rxjava3.core.Completable
import repository.UserRepository

class SetUserTokenUseCase(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository
) : ParamCompletableUseCase<String>(schedulersProvider) {

    override fun createUseCaseCompletable(param: String): Completable {
        return userRepository.setUserToken(param)
    }
}
