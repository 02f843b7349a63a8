/*
 * Completable use case that hands one string to UserRepository.updateUserString. It passes the
 * schedulers provider on to ParamCompletableUseCase.
 */
package app.user.usecase2

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import io.reactivex.rxjava3.core.Completable as a_2
import repository.UserRepository

class UserStringUseCase(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository,
) : ParamCompletableUseCase<String>(schedulersProvider) {

    override fun createUseCaseCompletable(param: String): a_2 =
        userRepository.updateUserString(param)
}
