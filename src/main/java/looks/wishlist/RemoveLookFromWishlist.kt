/*
 * Removal request; the reducer keeps count and slugs but clears the one-shot fields.
 */
package looks.wishlist

data class RemoveLookFromWishlist(
    val lookSlug: String,
    val lookTrackingName: String
) : WishlistAction()
