/*
 * Failure action; the reducer empties the slugs, zeroes count and stores error, which may be null.
 */
package looks.wishlist

data class ShowError(val error: String?) : WishlistAction()
