/*
 * Clears the wishlist by delegating to the repository's reset.
 */
package app.wishlist

import repository.WishlistRepository

class ClearWishlistUseCase(private val wishlistRepository: WishlistRepository) {
    fun execute() = wishlistRepository.reset()
}
