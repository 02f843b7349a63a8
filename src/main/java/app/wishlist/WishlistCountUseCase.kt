/*
 * Exposes the repository's wishlist item count as a StateFlow holding the latest count.
 */
package app.wishlist

import repository.WishlistRepository
import kotlinx.coroutines.flow.StateFlow

class WishlistCountUseCase(private val wishlistRepository: WishlistRepository) {
    fun execute(): StateFlow<Int> = wishlistRepository.getItemCountState()
}
