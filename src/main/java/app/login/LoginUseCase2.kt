/*
 * Wraps LoginRepository.login as a SingleUseCase and passes the credential pair straight through.
 * The TransformerFactory is handed to the SingleUseCase base class.
 */
package app.login

import app.catalog.UserLogin
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class LoginUseCase2(
    schedulersProvider: TransformerFactory,
    private val loginRepository: LoginRepository
) : SingleUseCase<Pair<String, String>, UserLogin>(
    schedulersProvider
) {

    override fun createUseCaseSingle(param: Pair<String, String>): Single<UserLogin> {
        return loginRepository.login(param)
    }
}
