/*
 * Builds a new WishlistViewState for every action. Count and list carry over from the previous
 * state and are adjusted only by set, add, remove and error actions. Error, promptLogin and the
 * two success flags come from the current action alone, so they hold only until the next action.
 */
package app.wishlist2

import app.core.mvi.Reducer

class WishlistReducer : Reducer<WishlistViewState, WishlistAction> {
    override fun reduce(state: WishlistViewState, action: WishlistAction): WishlistViewState {
        return WishlistViewState(
            count = reduceCount(state, action),
            wishlist = reduceWishlist(state.wishlist, action),
            error = getErrorFromAction(action),
            promptLogin = isResetAction(action),
            addToWishlistSucceeded = isAddAction(action),
            removeFromWishlistSucceeded = isRemoveAction(action)
        )
    }

    /**
     * Add raises count only for a SKU not yet in the list, and remove lowers it only for one that
     * is present. For example, with list [a] and count 1, adding b gives 2, while adding a again
     * stays at 1.
     */
    private fun reduceCount(state: WishlistViewState, action: WishlistAction): Int {
        return when (action) {
            is SetWishlistAction -> action.wishlist.size
            is AddToWishlistAction -> if (state.wishlist.contains(action.sku)) state.count else state.count + 1
            is RemoveFromWishlistAction -> if (state.wishlist.contains(action.sku)) state.count - 1 else state.count
            is ShowError -> 0
            else -> state.count
        }
    }

    private fun reduceWishlist(wishlist: List<String>, action: WishlistAction): List<String> {
        return when (action) {
            is SetWishlistAction -> action.wishlist
            is AddToWishlistAction -> wishlist.toSet().plus(action.sku).toList()
            is RemoveFromWishlistAction -> wishlist.toSet().minus(action.sku).toList()
            is ShowError -> emptyList()
            else -> wishlist
        }
    }

    /**
     * ResetAction is an object, so this equality check matches that single instance.
     */
    private fun isResetAction(action: WishlistAction): Boolean = action == ResetAction

    private fun isAddAction(action: WishlistAction): Boolean = action is AddToWishlistAction

    private fun isRemoveAction(action: WishlistAction): Boolean = action is RemoveFromWishlistAction

    private fun getErrorFromAction(action: WishlistAction): String? {
        return (action as? ShowError)?.error
    }
}
