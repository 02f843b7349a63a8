/*
 * Defines every action the product list reducer in reduce receives: loaded data and errors,
 * refresh and paging requests, user clicks grouped under UiClick, wishlist changes and permission
 * prompt state. Actions that reduce has no branch for fall to its defaults, which keep most fields
 * but clear any error and reset the loading flags.
 */
package de.draveria.android.dragonfly.ui.plp

import app.ui2.ViewAction
import de.draveria.android.dragonfly.domain.entities.components.Navigation
import de.draveria.android.dragonfly.domain.entities.components.ProductCell
import de.draveria.android.dragonfly.domain.entities.plp.PlpResponse
import de.draveria.android.dragonfly.domain.entities.wishlist.Wishlist
import de.draveria.android.dragonfly.domain.product.ProductInfoDialogData

sealed class PlpAction : ViewAction {

    data object Idle : PlpAction()

    data object RefreshList : PlpAction()

    data object LoadNextPage : PlpAction()

    /**
     * Makes reduce set the error and drop the item list to null.
     */
    data class ShowError(val throwable: Throwable) : PlpAction()

    /**
     * Replaces every response-derived field; the wishlist marks each product cell by its
     * variantId.
     */
    data class PlpStateUpdated(val plpResponse: PlpResponse, val wishlist: Wishlist) : PlpAction()

    data class TitlePositionUpdated(val isCollapsedTitle: Boolean) : PlpAction()

    sealed class UiClick : PlpAction() {

        data class ProductClicked(val product: ProductCell) : UiClick()

        data class CategoryBubbleClicked(val item: Navigation.Item) : UiClick()

        data class CtaButtonClicked(val url: String) : UiClick()

        data class WishlistToggled(
            val sku: String,
            val variantId: String,
            val productIndex: Int
        ) : UiClick()

        data object FilterIconClicked : UiClick()
    }

    data object OnResume : PlpAction()

    /**
     * Re-marks only the products already listed; the other fields stay as they are.
     */
    data class WishlistStatusUpdated(val wishlist: Wishlist) : PlpAction()

    data class OpenDetailsOverlayBottomSheet(val content: ProductInfoDialogData) : PlpAction()

    data class SavePermissionAskAgainState(val shouldAskAgain: Boolean) : PlpAction()

    /**
     * This action, not SavePermissionAskAgainState, is the one reduce reads into
     * shouldAskAgainPermission.
     */
    data class PermissionAskAgainStateUpdated(val shouldAskAgain: Boolean) : PlpAction()

    data object OpenSystemSettingsPermissionDialog : PlpAction()
}
