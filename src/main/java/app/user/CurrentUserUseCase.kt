/*
 * Wraps the repository's current-user Single as a use case that takes no parameter. The
 * TransformerFactory is only passed on, unchanged, to the base class constructor.
 */
package app.user

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import de.draveria.shared.domain.user.User
import io.reactivex.rxjava3.core.Single
import app.login.state.UserRepository

class CurrentUserUseCase(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository
) : NoParamSingleUseCase<User>(schedulersProvider = schedulersProvider) {

    override fun createUseCaseSingle(): Single<User> = userRepository.getCurrentUser()

}
