/*
 * Completable use case that sends a pair of a required string and an optional string to the user
 * repository. The schedulers provider is handed to the base class.
 */
package app.user.usecase2

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import io.reactivex.rxjava3.core.Completable as a_2
import repository.UserRepository

class UserPairUseCase(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository,
) : ParamCompletableUseCase<Pair<String, String?>>(schedulersProvider) {

    /**
     * The second value may be null and is passed on unchanged.
     */
    override fun createUseCaseCompletable(param: Pair<String, String?>): a_2 =
        userRepository.updateUserPair(param.first, param.second)
}
