/*
 * No-parameter use case that emits the repository's current user and passes repository errors
 * through unchanged, unlike GetLoginStatusUseCase.
 */
package app.login.state

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import de.draveria.shared.domain.user.User
import io.reactivex.rxjava3.core.Single

class GetUserUseCase2(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository
) : NoParamSingleUseCase<User>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<User> = userRepository.getCurrentUser()
}
