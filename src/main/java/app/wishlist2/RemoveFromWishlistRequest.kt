package app.wishlist2

/**
 * Asks to remove the SKU from the wishlist.
 */
data class RemoveFromWishlistRequest(val sku: String) : WishlistAction()
