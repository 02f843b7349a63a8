/*
 * Defines the closed set of actions for a product screen: user gestures grouped under UserAction,
 * lifecycle signals, and results or commands such as showing a variant, opening bottom sheets,
 * zooming images and the back-in-stock reminder flow. PdpAction is sealed, so an exhaustive `when`
 * over it must be extended whenever a subclass is added. Data classes compare by their fields,
 * while data objects are single instances.
 */
package de.draveria.android.dragonfly.ui.pdp

import app.ui2.ViewAction
import de.draveria.android.dragonfly.domain.entities.common.MultiResolutionImage
import de.draveria.android.dragonfly.domain.entities.product.PdpCalculatedPrices
import de.draveria.android.dragonfly.domain.entities.product.ProductVariant
import de.draveria.android.dragonfly.domain.entities.product.SelectedBundleProduct
import de.draveria.android.dragonfly.domain.product.ProductInfoDialogData

sealed class PdpAction : ViewAction {

    // User Actions
    sealed class UserAction : PdpAction() {
        data class ColorVariant(val variantId: String) : UserAction()
        data class SizeVariant(val variantId: String) : UserAction()

        data object ToggleAddedToWishlist : UserAction()

        /**
         * selectedBundleProduct is nullable, so an add-to-cart action can carry no bundle
         * selection at all.
         */
        data class AddToCart(
            val variantId: String,
            val sku: String,
            val selectedBundleProduct: SelectedBundleProduct?
        ) : UserAction()

        data class BundleProduct(val selectedBundleProduct: SelectedBundleProduct) : UserAction()

        data class Brand(val url: String) : UserAction()
        data class ShippingCost(val title: String, val url: String) : UserAction()
        data class BackInRenreZo(val variantId: String) : UserAction()

        /**
         * Although it is nested in UserAction, this object extends PdpAction directly, so a branch
         * matching `is UserAction` does not catch it.
         */
        data object ErrorCta : PdpAction()
    }

    data object OnCreate : PdpAction()

    data object OnResume : PdpAction()

    data object ShowError : PdpAction()

    data class OpenDetailsWebViewBottomSheet(val title: String, val url: String, val trackingLabel: String?) : PdpAction()
    /**
     * trackingLabel defaults to null here and may be omitted, whereas
     * OpenDetailsWebViewBottomSheet requires callers to pass it explicitly.
     */
    data class OpenDetailsOverlayBottomSheet(val content: ProductInfoDialogData, val trackingLabel: String? = null) :
        PdpAction()
    /**
     * Nothing in this class checks that index falls within the bounds of images.
     */
    data class ZoomRequested(val index: Int, val images: List<MultiResolutionImage>) : PdpAction()
    /**
     * calculatedPrices may be null, so consumers must render the variant without prices in that
     * case.
     */
    data class ShowProductVariant(
        val productVariant: ProductVariant,
        val isInWishlist: Boolean,
        val calculatedPrices: PdpCalculatedPrices?
    ) : PdpAction()
    data class WishlistStatusDidUpdate(val isInWishlist: Boolean) : PdpAction()
    data class AddToCartFinished(val success: Boolean) : PdpAction()
    data class ShowBundleProduct(
        val selectedBundleProduct: SelectedBundleProduct,
        val calculatedPrices: PdpCalculatedPrices?
    ) : PdpAction()

    // Back In Stock Reminder
    data class ActivateBackInRenreZo(val variantId: String, val email: String) : PdpAction()
    data class BackInRenreZoEmailValidationSucceeded(val email: String) : PdpAction()
    data object BackInRenreZoActivated : PdpAction()
    data object OpenSystemSettingsPermissionDialog : PdpAction()
    data class PermissionAskAgainStateUpdated(val shouldAskAgain: Boolean) : PdpAction()
    data class SavePermissionAskAgainState(val shouldAskAgain: Boolean) : PdpAction()
}
