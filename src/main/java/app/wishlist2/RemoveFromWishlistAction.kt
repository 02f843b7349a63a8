package app.wishlist2

/**
 * The SKU was removed; the reducer drops it from the list.
 */
data class RemoveFromWishlistAction(val sku: String) : WishlistAction()
