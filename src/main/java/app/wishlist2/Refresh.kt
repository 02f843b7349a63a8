/*
 * Wishlist action with a clearCache flag, which defaults to false.
 */
package app.wishlist2

data class Refresh(
    val clearCache: Boolean = false
) : WishlistAction()
