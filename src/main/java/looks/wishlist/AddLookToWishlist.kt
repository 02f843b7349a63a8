/*
 * Action asking to add a look to the wishlist from a given LooksPage.
 */
package looks.wishlist

import com.callaria.android.domain.look.wishlist.LooksPage

data class AddLookToWishlist(
    val lookSlug: String,
    val lookTrackingName: String,
    val looksPage: LooksPage
) : WishlistAction()
