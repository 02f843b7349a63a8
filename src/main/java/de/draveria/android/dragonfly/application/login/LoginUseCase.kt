/*
 * Logs a user in through the auth repository. Only after that succeeds does it identify the user
 * for analytics, load the wishlist, run the cart use case and call the Braze handler's logout, in
 * that order.
 */
package de.draveria.android.dragonfly.application.login

import app.analytics.UserIdentifier
import app.auth.UserAuthRepository
import app.braze4.BrazeLogoutHandler
import de.draveria.android.dragonfly.application.cart.FetchCartCountUseCase
import de.draveria.android.dragonfly.application.wishlist.GetWishlistUseCase
import de.draveria.android.dragonfly.domain.analytics.UserIdentificationSource

class LoginUseCase(
    private val userRepository: UserAuthRepository,
    private val identifyUserUseCase: UserIdentifier,
    private val getWishlistProducts: GetWishlistUseCase,
    private val fetchCartCount: FetchCartCountUseCase,
    private val updateBrazeUserUseCase: BrazeLogoutHandler
) {
    suspend fun login(email: String, password: String): Result<Unit> {
        val result = userRepository.login(email, password)
        // On failure, none of the follow-up steps run and the repository's failure is returned.
        if (result.isFailure) {
            return result
        }

        identifyUserUseCase.identify(UserIdentificationSource.LOGIN)
        getWishlistProducts.invoke()
        fetchCartCount()
        updateBrazeUserUseCase.logout()
        // The follow-up calls' outcomes are not checked, so this is always the repository's
        // successful Result.
        return result
    }
}
