/*
 * Delegates straight to the cart-count fetch use case and returns whatever that call returns.
 */
package de.draveria.android.dragonfly.application.main

import de.draveria.android.dragonfly.application.cart.FetchCartCountUseCase

class OnAppResumeUseCase(private val fetchCartCount: FetchCartCountUseCase) {
    suspend operator fun invoke() =
        fetchCartCount()
}
