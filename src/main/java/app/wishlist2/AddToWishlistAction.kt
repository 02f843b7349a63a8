package app.wishlist2

/**
 * The SKU was added; the reducer adds it to the list and counts it once.
 */
data class AddToWishlistAction(val sku: String) : WishlistAction()
