/*
 * Single-based use case that takes a String and emits the User returned by the repository's
 * newsletter subscription call. The TransformerFactory is only handed on to the SingleUseCase
 * base.
 */
package overlay

import de.draveria.shared.domain.base.usecase.SingleUseCase
import de.draveria.shared.domain.user.User
import io.reactivex.rxjava3.core.Single
import app.core.mvi.TransformerFactory
import userdata.UserRepository

class GetUserUseCase2(
    schedulersProvider: TransformerFactory,
    private val userRepository: UserRepository
) : SingleUseCase<String, User>(schedulersProvider) {

    /**
     * Passes the String param to UserRepository.subscribeToNewsletters unchanged, adding no validation or
     * caching.
     */
    override fun createUseCaseSingle(param: String): Single<User> {
        return userRepository.subscribeToNewsletters(param)
    }
}
