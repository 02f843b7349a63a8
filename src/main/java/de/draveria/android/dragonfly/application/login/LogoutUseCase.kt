/*
 * Logs the user out through the auth repository. Only after that succeeds does it flush analytics,
 * clear the wishlist, run the cart use case and call the Braze handler's logout.
 */
package de.draveria.android.dragonfly.application.login

import app.analytics.store.AnalyticsTracker
import app.auth.UserAuthRepository
import app.braze4.BrazeLogoutHandler
import app.wishlist.ClearWishlistUseCase
import de.draveria.android.dragonfly.application.cart.FetchCartCountUseCase

class LogoutUseCase(
    private val userRepository: UserAuthRepository,
    private val emptyWishlist: ClearWishlistUseCase,
    private val fetchCartCount: FetchCartCountUseCase,
    private val analytics: AnalyticsTracker,
    private val updateBrazeUserUseCase: BrazeLogoutHandler
) {
    suspend fun logout(): Result<Unit> {
        val result = userRepository.logout()
        // A failed logout returns early, so analytics, wishlist and cart stay untouched.
        if (result.isFailure) {
            return result
        }

        analytics.flush()
        emptyWishlist.execute()
        fetchCartCount()
        updateBrazeUserUseCase.logout()
        // The follow-up calls' outcomes are ignored, and the repository's Result is returned.
        return result
    }
}
