/*
 * Registers an account through the auth repository and, only when that succeeds, calls the
 * analytics identifier and then the Braze handler.
 */
package de.draveria.android.dragonfly.application.registration

import app.analytics.UserIdentifier
import app.auth.UserAuthRepository
import app.braze4.BrazeLogoutHandler
import de.draveria.android.dragonfly.domain.analytics.UserIdentificationSource

class RegisterUseCase(
    private val userRepository: UserAuthRepository,
    private val identifyUserUseCase: UserIdentifier,
    private val updateBrazeUserUseCase: BrazeLogoutHandler,
) {

    /**
     * The repository's result is returned as is, because `also` only adds side effects; a failed
     * registration skips both follow-up calls.
     */
    suspend fun register(
        email: String,
        password: String,
        subscribeToNewsletter: Boolean
    ) = userRepository
        .register(
            email = email,
            password = password,
            subscribeToNewsletter = subscribeToNewsletter
        )
        .also { result ->
            if (result.isSuccess) {
                // Update the user info tracker
                identifyUserUseCase.identify(UserIdentificationSource.REGISTRATION)
                updateBrazeUserUseCase.logout()
            }
        }
}
