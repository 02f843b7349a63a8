/*
 * Subscribes to newsletters through UserRepository using the given String and emits the User the
 * repository returns. The schedulers provider goes only to the SingleUseCase base.
 */
package de.draveria.domain.discovery

import de.draveria.domain.user.User
import de.draveria.domain.user.UserRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.SingleUseCase
import io.reactivex.Single

class SubscribeToNewslettersFromDiscoveryOverlayUseCase(
    schedulersProvider: SchedulersProvider,
    private val userRepository: UserRepository
) : SingleUseCase<String, User>(schedulersProvider) {

    /**
     * The parameter reaches subscribeToNewsLetters unchanged, and any error in the repository's
     * Single passes straight through.
     */
    override fun createUseCaseSingle(param: String): Single<User> {
        return userRepository.subscribeToNewsLetters(param)
    }
}
