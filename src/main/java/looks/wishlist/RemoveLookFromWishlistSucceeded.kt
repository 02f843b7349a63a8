/*
 * Removal success; the reducer drops lookSlug and exposes lookTrackingName for one state.
 */
package looks.wishlist

data class RemoveLookFromWishlistSucceeded(
    val lookSlug: String,
    val lookTrackingName: String,
) : WishlistAction()
