/*
 * Immutable wishlist screen state whose defaults mean an empty list, no error and no flags set.
 */
package app.wishlist2

import app.core.mvi.ViewState

data class WishlistViewState(
    val count: Int = 0,
    val wishlist: List<String> = emptyList(),
    val error: String? = null,
    val promptLogin: Boolean = false,
    val addToWishlistSucceeded: Boolean = false,
    val removeFromWishlistSucceeded: Boolean = false
) : ViewState
