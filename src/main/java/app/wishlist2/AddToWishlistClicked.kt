package app.wishlist2

/**
 * The user asked to add the SKU; it is added only when logged in.
 */
data class AddToWishlistClicked(val sku: String) : WishlistAction()
