/*
 * Completable use case that forwards an integer consent state to
 * UserRepository.confirmNewsletterConsent; the SchedulersProvider only goes to the
 * CompletableUseCase base.
 */
package de.draveria.domain.login

import de.draveria.domain.user.UserRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.CompletableUseCase
import io.reactivex.Completable

class ConfirmNewsletterConsentUseCase(
    schedulersProvider: SchedulersProvider,
    private val userRepository: UserRepository
) : CompletableUseCase<Any?>(schedulersProvider) {
    /**
     * The param must be an Int, because a null or non-Int value makes this cast throw while the
     * Completable is being created.
     */
    override fun createUseCaseCompletable(param: Any?): Completable =
        confirmNewsletter(param as Int)

    protected fun confirmNewsletter(newConsentState: Int): Completable =
        userRepository.confirmNewsletterConsent(newConsentState)
}
