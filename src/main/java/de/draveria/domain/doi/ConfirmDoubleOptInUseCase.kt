/*
 * Use case that passes the string parameter to the repository's confirmDoubleOptIn and emits the
 * resulting User. The logged-out variant, by contrast, only completes.
 */
package de.draveria.domain.doi

import de.draveria.domain.user.User
import de.draveria.domain.user.UserRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.SingleUseCase
import io.reactivex.Single

class ConfirmDoubleOptInUseCase(
    schedulersProvider: SchedulersProvider,
    private val userRepository: UserRepository
) : SingleUseCase<String, User>(schedulersProvider) {

    override fun createUseCaseSingle(param: String): Single<User> =
        userRepository.confirmDoubleOptIn(param)
}
