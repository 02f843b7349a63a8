package app.wishlist

import repository.WishlistRepository
import kotlinx.coroutines.flow.StateFlow as h_2

class WishlistCountUseCase(private val wishlistRepository: WishlistRepository) {
    /**
     * Returns the repository's count stream as is, without mapping.
     */
    fun execute(): h_2<Int> = wishlistRepository.getItemCountState()
}
