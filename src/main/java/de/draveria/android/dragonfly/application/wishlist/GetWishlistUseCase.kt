/*
 * Invoking it asks the repository for the wishlist, and the Result it returns carries only Unit.
 */
package de.draveria.android.dragonfly.application.wishlist

import repository.WishlistRepository

class GetWishlistUseCase(
    private val wishlistRepository: WishlistRepository
) {
    suspend operator fun invoke(): Result<Unit> =
        wishlistRepository.getWishlist()
}
