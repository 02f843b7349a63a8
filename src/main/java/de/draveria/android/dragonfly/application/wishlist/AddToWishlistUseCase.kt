package de.draveria.android.dragonfly.application.wishlist

import wishlist.WishlistRepository

/**
 * Passes the variant id straight to the repository, without validation or deduplication.
 */
class AddToWishlistUseCase(
    private val wishlistRepository: WishlistRepository
) {
    suspend operator fun invoke(variantId: String): Result<Unit> =
        wishlistRepository.addToWishlist(variantId)
}
