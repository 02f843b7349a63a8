/*
 * Logs in by passing the token parameter to the repository and returning its Completable
 * unchanged. The scheduler provider goes to the base use case.
 */
package app.user.usecase

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import io.reactivex.rxjava3.core.Completable
import repository.UserRepository

class LoginWithTokenUseCase(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository
) : ParamCompletableUseCase<String>(schedulersProvider) {

    override fun createUseCaseCompletable(param: String): Completable {
        return userRepository.loginWithToken(param)
    }
}
