/*
 * Refresh action; clearCache defaults to false. The reducer keeps count and slugs but clears the
 * one-shot fields.
 */
package looks.wishlist

data class RefreshLookWishlist(
    val clearCache: Boolean = false
) : WishlistAction()
