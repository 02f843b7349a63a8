/*
 * Immutable state for the wishlist; the defaults give an empty list, a zero count and no error,
 * prompt, added flag or tracking name.
 */
package looks.wishlist

import app.core.mvi.ViewState

data class LooksWishlistViewState(
    val count: Int = 0,
    val looksWishlistSlugs: List<String> = emptyList(),
    val error: String? = null,
    val promptLogin: Boolean = false,
    val lookAddedToWishlist: Boolean = false,
    val trackingNameOfLookRemovedFromWishlist: String? = null
) : ViewState
