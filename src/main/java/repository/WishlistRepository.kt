package repository

import de.draveria.android.dragonfly.domain.entities.wishlist.Wishlist
import kotlinx.coroutines.flow.StateFlow

/**
 * The Dragonfly wishlist (written from WishlistRepositoryImpl's overrides, which its use cases call).
 */
interface WishlistRepository {
    suspend fun getWishlist(): Result<Unit>

    fun reset()

    suspend fun removeFromWishlist(variantId: String): Result<Unit>

    suspend fun addToWishlist(variantId: String): Result<Unit>

    fun getWishlistState(): StateFlow<Wishlist>

    fun getItemCountState(): StateFlow<Int>
}
