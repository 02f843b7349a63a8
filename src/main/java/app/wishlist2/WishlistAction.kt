package app.wishlist2

/**
 * Sealed base of every action WishlistReducer folds into WishlistViewState.
 */
sealed class WishlistAction
