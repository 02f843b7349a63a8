/*
 * Success of an add: the reducer inserts lookSlug once and sets lookAddedToWishlist; looksPage may
 * be null.
 */
package looks.wishlist

import com.callaria.android.domain.look.wishlist.LooksPage

data class AddLookToWishlistSucceeded(
    val lookSlug: String,
    val lookTrackingName: String,
    val looksPage: LooksPage?
) : WishlistAction()
