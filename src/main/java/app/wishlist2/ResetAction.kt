/*
 * Wishlist action that the reducer turns into promptLogin being true.
 */
package app.wishlist2

object ResetAction : WishlistAction()
