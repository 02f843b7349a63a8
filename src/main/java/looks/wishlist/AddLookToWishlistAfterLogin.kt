/*
 * Add-look action with slug and tracking name but, unlike AddLookToWishlist, no LooksPage.
 */
package looks.wishlist

data class AddLookToWishlistAfterLogin(
    val lookSlug: String,
    val lookTrackingName: String,
) : WishlistAction()
