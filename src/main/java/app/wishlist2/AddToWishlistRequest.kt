package app.wishlist2

/**
 * Asks to add the SKU; it is added only when logged in.
 */
data class AddToWishlistRequest(val sku: String) : WishlistAction()
