/*
 * Defines every action the wishlist screen can emit and that WishlistViewState.reduce receives.
 * The sealed hierarchy lets a when over WishlistAction be exhaustive without an else branch. Of
 * these actions, reduce reads data only from UpdateWishlist, ShowError and
 * PermissionAskAgainStateUpdated. Every other action keeps products, loading, directive and
 * permission flag unchanged, but clears the error.
 */
package de.draveria.android.dragonfly.ui.wishlist

import app.ui2.ViewAction
import de.draveria.android.dragonfly.domain.entities.components.ProductWishlistItem
import de.draveria.android.dragonfly.domain.entities.wishlist.Wishlist
import de.draveria.android.dragonfly.domain.product.ProductInfoDialogData

sealed interface WishlistAction: ViewAction {
    data object GetWishlistProducts : WishlistAction
    data class UpdateWishlist(val wishlist: Wishlist) : WishlistAction
    data class ShowError(val error: Throwable?) : WishlistAction
    data object OnResume : WishlistAction
    data object OpenSystemSettingsPermissionDialog : WishlistAction
    data class SavePermissionAskAgainState(val shouldAskAgain: Boolean) : WishlistAction
    /**
     * This action, not SavePermissionAskAgainState, is the one reduce copies into
     * shouldAskAgainPermission.
     */
    data class PermissionAskAgainStateUpdated(val shouldAskAgain: Boolean) : WishlistAction
    data class OpenDetailsOverlayBottomSheet(val content: ProductInfoDialogData) : WishlistAction

    /**
     * Nested under WishlistAction, so these item-level actions pass through the same reducer.
     */
    sealed class ProductItemAction : WishlistAction {
        data class AddToCart(val productWishlistItem: ProductWishlistItem) : ProductItemAction()
        data class Product(val productWishlistItem: ProductWishlistItem) : ProductItemAction()
        data object NavigateToHome : ProductItemAction()
        data class RemoveFromWishlist(
            val sku: String,
            val variantId: String,
            val productPosition: Int,
        ) : ProductItemAction()

        data class BackInRenreZo(val variantId: String) : ProductItemAction()
    }
}
