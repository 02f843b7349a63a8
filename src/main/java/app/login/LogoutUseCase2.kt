/*
 * Wraps LoginRepository.logout as a CompletableUseCase that also implements
 * ClearCacheUseCaseContract. Its only work is the repository logout Completable.
 */
package app.login

import app.core.mvi.TransformerFactory
import app.user.usecase.ClearCacheUseCaseContract
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

class LogoutUseCase2(
    schedulersProvider: TransformerFactory,
    private val loginRepository: LoginRepository
) : CompletableUseCase(
    schedulersProvider
), ClearCacheUseCaseContract {

    override fun createUseCaseCompletable(): Completable {
        return loginRepository.logout()
    }
}
