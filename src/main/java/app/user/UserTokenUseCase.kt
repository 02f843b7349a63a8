/*
 * Fetches the user's token from the repository as a Single of String, with no parameter. The
 * TransformerFactory is just forwarded to the base use case.
 */
package app.user

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single
import repository.UserRepository

class UserTokenUseCase(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository
) : NoParamSingleUseCase<String>(schedulersProvider = schedulersProvider) {
    override fun createUseCaseSingle(): Single<String> = userRepository.getUserToken()
}
