/*
 * Runs a fixed sequence of startup work: it loads the user, fetches the cart count and wishlist,
 * then passes account item labels to the repository. Each suspend call finishes before the next
 * one starts, so the labels update only after the three loads return. User identification is the
 * last step and runs only when a user is present.
 */
package de.draveria.android.dragonfly.application.main

import app.analytics.UserIdentifier
import app.auth.UserAuthRepository
import app.myaccount.MyAccountRepository
import de.draveria.android.dragonfly.application.cart.FetchCartCountUseCase
import de.draveria.android.dragonfly.application.user.GetUserUseCase
import de.draveria.android.dragonfly.application.wishlist.GetWishlistUseCase
import de.draveria.android.dragonfly.domain.analytics.UserIdentificationSource
import de.draveria.android.dragonfly.domain.entities.myaccount.MyAccountItemType
import java.util.HashMap

class OnAppStartUseCase(
    private val fetchCartCount: FetchCartCountUseCase,
    private val myAccountRepository: MyAccountRepository,
    private val userRepository: UserAuthRepository,
    private val identifyUserUseCase: UserIdentifier,
    private val getUserUseCase: GetUserUseCase,
    private val getWishlist: GetWishlistUseCase,
) {
    suspend operator fun invoke(myAccountItemsLabels: HashMap<MyAccountItemType, String>) {
        getUserUseCase()
        fetchCartCount()
        getWishlist()
        myAccountRepository.updateLabels(myAccountItemsLabels)
        // Reads the user flow's current value once at this point; when it is null, no
        // identification call is made.
        if (userRepository.userFlow.value != null) identifyUserUseCase.identify(UserIdentificationSource.AUTO_LOGIN)
    }
}
