package de.draveria.domain.login.reset

import de.draveria.domain.user.UserRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.CompletableUseCase
import io.reactivex.Completable

/**
 * Use case which sends a magic link with the given pair of params
 *
 */
class SendMagicLinkUseCase(
    schedulersProvider: SchedulersProvider,
    private val userRepository: UserRepository
) : CompletableUseCase<Pair<String, String?>>(schedulersProvider) {

    /**
     * The pair's first and second become sendMagicLink's first and second arguments, so swapping
     * them changes what is sent.
     */
    override fun createUseCaseCompletable(param: Pair<String, String?>): Completable {
        return with(param) {
            userRepository.sendMagicLink(first, second)
        }
    }
}
