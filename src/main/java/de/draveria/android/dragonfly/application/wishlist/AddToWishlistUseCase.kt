/*
 * Lets callers add a variant id to the wishlist by invoking the object, passing the repository's
 * Result through.
 */
package de.draveria.android.dragonfly.application.wishlist

import repository.WishlistRepository

class AddToWishlistUseCase(
    private val wishlistRepository: WishlistRepository
) {
    suspend operator fun invoke(variantId: String): Result<Unit> =
        wishlistRepository.addToWishlist(variantId)
}
