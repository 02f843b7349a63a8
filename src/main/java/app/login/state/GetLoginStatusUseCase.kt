/*
 * Use case that emits the repository's login status. On any error it emits a UserInfo with empty
 * strings and false instead, so subscribers get a value rather than the failure.
 */
package app.login.state

import app.catalog.UserInfo
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single

class GetLoginStatusUseCase(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository
) : NoParamSingleUseCase<UserInfo>(schedulersProvider) {
    override fun createUseCaseSingle(): Single<UserInfo> =
        userRepository
            .getLoginStatus()
            .onErrorReturn(::fallbackLoginResult)

    private fun fallbackLoginResult(e: Throwable) =
        UserInfo("", "", "", false, "", "")
}
