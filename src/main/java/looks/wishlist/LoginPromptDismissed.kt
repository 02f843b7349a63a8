/*
 * Singleton action; the reducer sets promptLogin to true only for it.
 */
package looks.wishlist

object LoginPromptDismissed : WishlistAction()
