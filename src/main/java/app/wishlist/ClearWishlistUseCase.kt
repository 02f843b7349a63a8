package app.wishlist

import app.wishlist.data.WishlistRepository

class ClearWishlistUseCase(private val wishlistRepository: WishlistRepository) {
    /**
     * Delegates straight to the repository and returns its result unchanged.
     */
    fun execute() = wishlistRepository.clear()
}
