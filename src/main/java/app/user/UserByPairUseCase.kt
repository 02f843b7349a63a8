/*
 * Looks up a user from a pair of strings. The pair's first element becomes the first argument of
 * getUserByPair and the second element the second, so the order in the pair matters.
 */
package app.user

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.SingleUseCase
import de.draveria.shared.domain.user.User
import io.reactivex.rxjava3.core.Single
import repository.UserRepository

class UserByPairUseCase(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository
) : SingleUseCase<Pair<String, String>, User>(schedulersProvider = schedulersProvider) {

    override fun createUseCaseSingle(param: Pair<String, String>): Single<User> =
        userRepository.getUserByPair(param.first, param.second)
}
