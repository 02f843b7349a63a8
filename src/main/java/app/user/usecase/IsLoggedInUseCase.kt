/*
 * Reports through a Single whether the repository considers a user logged in.
 */
package app.user.usecase

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single
import repository.UserRepository

class IsLoggedInUseCase(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository
) : NoParamSingleUseCase<Boolean>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<Boolean> {
        // Single.just evaluates isLoggedIn() when the Single is built, not on subscription, so it
        // emits that snapshot.
        return Single.just(userRepository.isLoggedIn())
    }
}
