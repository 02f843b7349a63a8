/*
 * Exposes the repository's wishlist as a StateFlow, so collectors get the current wishlist first
 * and then each change.
 */
package app.wishlist

import repository.WishlistRepository
import de.draveria.android.dragonfly.domain.entities.wishlist.Wishlist
import kotlinx.coroutines.flow.StateFlow

class ObserveWishlistUseCase(private val wishlistRepository: WishlistRepository) {
    fun execute(): StateFlow<Wishlist> = wishlistRepository.getWishlistState()
}
