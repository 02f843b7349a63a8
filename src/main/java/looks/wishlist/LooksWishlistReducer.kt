/*
 * Builds a new LooksWishlistViewState from the previous state and one WishlistAction. Count and
 * slug list carry over or change based on the prior state. Error, promptLogin, lookAddedToWishlist
 * and the removed tracking name come from the current action alone, so each lasts one state and
 * resets on the next action.
 */
package looks.wishlist

import app.core.mvi.Reducer

class LooksWishlistReducer : Reducer<LooksWishlistViewState, WishlistAction> {

    /**
     * Count follows the slug list: adding a slug already present or removing one that is absent
     * keeps the count, and ShowError resets it to 0.
     */
    private fun reduceCount(state: LooksWishlistViewState, event: WishlistAction): Int = when (event) {
        is WishlistLoaded -> event.looksWishlistSlugs.size
        is AddLookToWishlistSucceeded -> if (state.looksWishlistSlugs.contains(event.lookSlug)) {
            state.count
        } else {
            // Example: with slugs [a, b] and count 2, adding c gives 3, while adding a again keeps
            // 2.
            state.count + 1
        }
        is RemoveLookFromWishlistSucceeded -> if (state.looksWishlistSlugs.contains(event.lookSlug)) {
            // Checked against the old list, so removing b from [a, b] gives 1 and removing z keeps
            // 2.
            state.count - 1
        } else {
            state.count
        }
        is ShowError -> 0
        else -> state.count
    }

    /**
     * Null for every action but ShowError.
     */
    private fun getErrorOf(event: WishlistAction): String? =
        (event as? ShowError)?.error

    private fun isLookAddingAction(event: WishlistAction): Boolean =
        event is AddLookToWishlistSucceeded

    private fun getRemovedTrackingName(event: WishlistAction) : String? =
        (event as? RemoveLookFromWishlistSucceeded)?.lookTrackingName

    private fun isLoginPromptDismissed(event: WishlistAction): Boolean =
        event == LoginPromptDismissed

    /**
     * WishlistLoaded takes its list as is, duplicates included, and count takes its size. The set
     * conversion on add or remove drops all duplicates in insertion order, so [a, b, a] plus c
     * becomes [a, b, c].
     */
    private fun reduceWishlist(wishlist: List<String>, event: WishlistAction): List<String> =
        when (event) {
            is WishlistLoaded -> event.looksWishlistSlugs
            is AddLookToWishlistSucceeded -> (wishlist.toMutableSet() + event.lookSlug).toList()
            is RemoveLookFromWishlistSucceeded -> (wishlist.toMutableSet() - event.lookSlug).toList()
            is ShowError -> emptyList()
            else -> wishlist
        }

    /**
     * Both reducers read the previous state's list, so reduceCount's contains checks see the list
     * before this event.
     */
    override fun reduce(
        state: LooksWishlistViewState,
        event: WishlistAction
    ): LooksWishlistViewState = LooksWishlistViewState(
        count = reduceCount(state, event),
        looksWishlistSlugs = reduceWishlist(state.looksWishlistSlugs, event),
        error = getErrorOf(event),
        promptLogin = isLoginPromptDismissed(event),
        lookAddedToWishlist = isLookAddingAction(event),
        trackingNameOfLookRemovedFromWishlist = getRemovedTrackingName(event)
    )
}
