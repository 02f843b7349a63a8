/*
 * Computes the next WishlistViewState from the current one and an action. reduce calls one private
 * helper per field. Each helper either takes a value from the action or carries over the field
 * from the current state. The error field is the exception: it is never carried over.
 */
package de.draveria.android.dragonfly.ui.wishlist

import de.draveria.android.dragonfly.domain.entities.components.OmnibusDirective
import de.draveria.android.dragonfly.domain.entities.components.ProductWishlistItem

/**
 * The old error is dropped, so an error lasts one reduction. The next action of any kind clears
 * it, and ShowError(null) clears it as well.
 */
private fun extractError(action: WishlistAction): Throwable? {
    return when (action) {
        is WishlistAction.ShowError -> action.error
        else -> null
    }
}

/**
 * reduce never sets loading to true. Starting from EMPTY (loading = true), the screen stays
 * loading until the first UpdateWishlist.
 */
private fun isLoading(state: WishlistViewState, action: WishlistAction): Boolean {
    return when (action) {
        is WishlistAction.UpdateWishlist -> false
        else -> state.loading
    }
}

/**
 * Takes the first OmnibusDirective among the components. If the new wishlist has none, this yields
 * null and replaces any earlier directive.
 */
private fun omnibusDirective(
    state: WishlistViewState,
    action: WishlistAction
): OmnibusDirective? {
    return when (action) {
        is WishlistAction.UpdateWishlist -> action.wishlist.components.filterIsInstance<OmnibusDirective>()
            .firstOrNull()

        else -> state.omnibusDirective
    }
}

private fun products(
    state: WishlistViewState,
    action: WishlistAction
): List<ProductWishlistItem> {
    // Keeps component order and skips non-product components. A wishlist with no
    // ProductWishlistItem gives an empty list.
    return when (action) {
        is WishlistAction.UpdateWishlist -> action.wishlist.components.filterIsInstance<ProductWishlistItem>()
        else -> state.products
    }
}

private fun shouldAskAgain(
    state: WishlistViewState,
    action: WishlistAction
): Boolean {
    return when (action) {
        is WishlistAction.PermissionAskAgainStateUpdated -> action.shouldAskAgain
        else -> state.shouldAskAgainPermission
    }
}

fun WishlistViewState.reduce(action: WishlistAction) = WishlistViewState(
    products = products(this, action),
    error = extractError(action),
    loading = isLoading(this, action),
    omnibusDirective = omnibusDirective(this, action),
    shouldAskAgainPermission = shouldAskAgain(this, action)
)
