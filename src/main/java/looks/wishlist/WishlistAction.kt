package looks.wishlist

/**
 * Base of every action LooksWishlistReducer folds into LooksWishlistViewState. Not sealed: the
 * reducer and WishlistPresenter match only the actions they handle.
 */
abstract class WishlistAction
