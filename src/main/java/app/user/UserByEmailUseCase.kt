/*
 * Looks up a user by an email string, passing the parameter straight to the repository and
 * returning its Single. The TransformerFactory is only forwarded to the base class.
 */
package app.user

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.SingleUseCase
import de.draveria.shared.domain.user.User
import io.reactivex.rxjava3.core.Single
import repository.UserRepository

class UserByEmailUseCase(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository
) : SingleUseCase<String, User>(schedulersProvider = schedulersProvider) {

    override fun createUseCaseSingle(param: String): Single<User> =
        userRepository.getUserByEmail(param)

}
