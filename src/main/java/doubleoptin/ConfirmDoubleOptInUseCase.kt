package doubleoptin

import app.core.mvi.TransformerFactory
import app.login.state.UserRepository
import app.shop.ShopApiProvider
import de.draveria.shared.domain.base.usecase.SingleUseCase
import de.draveria.shared.domain.user.User
import io.reactivex.rxjava3.core.Single

/**
 * Confirms the account with the key from the double opt-in link, then fetches the user again
 * (as de.draveria.android.data.user.WwUserRepository.confirmDoubleOptIn does in the Club module).
 */
class ConfirmDoubleOptInUseCase(
    schedulersProvider: TransformerFactory,
    private val clubApiClient: ShopApiProvider,
    private val userRepository: UserRepository
) : SingleUseCase<String, User>(schedulersProvider) {

    override fun createUseCaseSingle(param: String): Single<User> =
        clubApiClient.getApi().confirmRegistration(param)
            .flatMap { userRepository.getCurrentUser() }
}
