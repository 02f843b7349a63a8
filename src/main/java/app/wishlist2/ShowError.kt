/*
 * Wishlist action with an optional message; the reducer clears the list.
 */
package app.wishlist2

data class ShowError(val error: String?) : WishlistAction()
