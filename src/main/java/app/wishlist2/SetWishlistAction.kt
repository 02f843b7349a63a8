package app.wishlist2

/**
 * Carries the full list of wishlisted SKUs; the reducer replaces list and count with it.
 */
data class SetWishlistAction(val wishlist: List<String>) : WishlistAction()
