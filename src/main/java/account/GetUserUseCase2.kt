/*
 * Registers a user through the repository using a RegistrationRequest and yields the resulting
 * User as a Single.
 */
package account

import de.draveria.shared.domain.base.usecase.SingleUseCase
import de.draveria.shared.domain.user.User
import io.reactivex.rxjava3.core.Single as r_2
import registration.RegistrationRequest
import repository.UserRepository
import app.core.mvi.TransformerFactory

class GetUserUseCase2(
        schedulersProvider: TransformerFactory,
        private val userRepository: UserRepository
) : SingleUseCase<RegistrationRequest, User>(schedulersProvider) {

    /**
     * Passes exactly three request fields, in this order: email, password, terms-and-conditions
     * acceptance.
     */
    override fun createUseCaseSingle(param: RegistrationRequest): r_2<User> =
            userRepository.registerUser(param.email, param.password, param.termsAndConditionsAccepted)
}
