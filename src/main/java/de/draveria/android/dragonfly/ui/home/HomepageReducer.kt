/*
 * Computes the next homepage view state from the current one and an action, deriving items,
 * loading flag and error message separately. The error message survives only for the failure
 * action itself, so any later action clears it.
 */
package de.draveria.android.dragonfly.ui.home

import app.display2.DisplayedProductBase
import app.display2.DisplayedProductCell
import app.display2.DisplayedProductPromotion

fun reduce(state: HomepageViewState, action: HomepageAction): HomepageViewState {
    return HomepageViewState(
        items = computeItems(state, action),
        isLoading = computeLoading(state, action),
        errorMessage = messageOf(action)
    )
}

private fun messageOf(action: HomepageAction): String? {
    return (action as? HomepageAction.HomepageLoadingFailed)?.message
}

private fun computeItems(
    state: HomepageViewState,
    action: HomepageAction
): List<DisplayedProductBase> = when (action) {
    is HomepageAction.HomepageLoadingFinished -> action.items
    is HomepageAction.WishlistStatusUpdated -> {
        // Only promotion items change: each product cell is rebuilt with its info kept and its
        // flag recomputed by variantId. For example, a product whose variantId is in the new
        // wishlist gets isAddedToWishlist true, whatever it was before.
        state.items.map { item ->
            if (item is DisplayedProductPromotion) {
                item.copy(products = item.products.map { product ->
                    DisplayedProductCell(
                        info = product.info,
                        isAddedToWishlist = action.wishlist.contains(
                            variantId = product.info.variantId
                        )
                    )
                })
            } else {
                item
            }
        }
    }

    else -> state.items
}

private fun computeLoading(
    state: HomepageViewState,
    action: HomepageAction
): Boolean = when (action) {
    is HomepageAction.HomepageLoadingStarted -> true
    else -> {
        // Finished or failed ends loading; any other action, including Refresh and OnResume, keeps
        // the previous flag.
        if (action is HomepageAction.HomepageLoadingFinished ||
            action is HomepageAction.HomepageLoadingFailed
        ) {
            false
        } else {
            state.isLoading
        }
    }
}
