/*
 * Reads the user's name from the repository as a Single of Optional, so the result can represent a
 * name that is absent. The scheduler provider goes to the base class.
 */
package app.user.usecase

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import de.draveria.shared.domain.base.usecase.Optional
import io.reactivex.rxjava3.core.Single
import repository.UserRepository

class GetUserNameUseCase(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository
) : NoParamSingleUseCase<Optional<String>>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<Optional<String>> {
        return userRepository.getUserName()
    }
}
