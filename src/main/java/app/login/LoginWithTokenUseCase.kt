/*
 * Wraps LoginRepository.loginWithToken as a SingleUseCase and passes the token string straight
 * through. The TransformerFactory is handed to the SingleUseCase base class.
 */
package app.login

import app.catalog.UserLogin
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class LoginWithTokenUseCase(
    schedulersProvider: TransformerFactory,
    private val loginRepository: LoginRepository
) : SingleUseCase<String, UserLogin>(
    schedulersProvider
) {

    override fun createUseCaseSingle(param: String): Single<UserLogin> {
        return loginRepository.loginWithToken(param)
    }
}
