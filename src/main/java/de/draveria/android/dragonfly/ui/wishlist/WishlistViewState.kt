/*
 * Holds the immutable state of the wishlist screen, which reduce rebuilds in full for each action.
 * The defaults start the screen loading, with no error or directive, and with asking for
 * permission allowed.
 */
package de.draveria.android.dragonfly.ui.wishlist

import app.ui2.ViewState
import de.draveria.android.dragonfly.domain.entities.components.OmnibusDirective
import de.draveria.android.dragonfly.domain.entities.components.ProductWishlistItem

data class WishlistViewState(
    val products: List<ProductWishlistItem>,
    val error: Throwable? = null,
    val loading: Boolean = true,
    val shouldAskAgainPermission: Boolean = true,
    val omnibusDirective: OmnibusDirective? = null,
) : ViewState {
    companion object {
        /**
         * Starting state: no products, loading = true, shouldAskAgainPermission = true.
         */
        val EMPTY = WishlistViewState(
            products = listOf()
        )

        /**
         * Filled sample state with two items, loading finished and a directive set.
         */
        private val EXAMPLE = WishlistViewState(
            products = listOf(
                ProductWishlistItem.example1,
                ProductWishlistItem.example2
            ),
            loading = false,
            omnibusDirective = OmnibusDirective.examplePlp
        )
    }
}
