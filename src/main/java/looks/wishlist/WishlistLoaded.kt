package looks.wishlist

/**
 * The loaded wishlist: the slugs of the looks on it.
 */
data class WishlistLoaded(val looksWishlistSlugs: List<String>) : WishlistAction()
