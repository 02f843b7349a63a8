/*
 * Holds the immutable screen state that the reducer replaces on every action. Defaults make only
 * the variant, wishlist status and prices required. EMPTY is a state with nothing loaded, and
 * SAMPLE_STATE and SAMPLE_WISHLISTED differ only in isInWishlist. Both samples build their prices
 * from the lennonBedOffWhite140x200 fixture's price, originalPrice and omnibusPrice.
 */
package de.draveria.android.dragonfly.ui.pdp

import app.ui2.ViewState
import de.draveria.android.dragonfly.domain.entities.product.PdpCalculatedPrices
import de.draveria.android.dragonfly.domain.entities.product.ProductVariant
import de.draveria.android.dragonfly.domain.entities.product.SelectedBundleProduct
import de.draveria.android.dragonfly.domain.entities.product.lennonBedOffWhite140x200

/**
 * A null productVariant or calculatedPrices means nothing has been shown yet, as in EMPTY.
 */
data class PdpViewState(
    val productVariant: ProductVariant?,
    val isInWishlist: Boolean,
    val calculatedPrices: PdpCalculatedPrices?,
    val selectedBundleProduct: SelectedBundleProduct? = null,
    val isAddToCartInProgress: Boolean = false,
    val shouldAskAgainPermission: Boolean = true,
    val isBackInRenreZoActivated: Boolean = false,
    val hasError: Boolean = false
) : ViewState {

    companion object {
        /**
         * Takes every default, so add-to-cart, error and BackInRenreZo are false and ask-again is
         * true.
         */
        val EMPTY = PdpViewState(
            productVariant = null,
            isInWishlist = false,
            calculatedPrices = null,
        )

        val SAMPLE_STATE = PdpViewState(
            productVariant = ProductVariant.lennonBedOffWhite140x200,
            isInWishlist = false,
            calculatedPrices = PdpCalculatedPrices(
                ProductVariant.lennonBedOffWhite140x200.price,
                ProductVariant.lennonBedOffWhite140x200.originalPrice,
                ProductVariant.lennonBedOffWhite140x200.omnibusPrice
            )
        )

        val SAMPLE_WISHLISTED = PdpViewState(
            productVariant = ProductVariant.lennonBedOffWhite140x200,
            isInWishlist = true,
            calculatedPrices = PdpCalculatedPrices(
                ProductVariant.lennonBedOffWhite140x200.price,
                ProductVariant.lennonBedOffWhite140x200.originalPrice,
                ProductVariant.lennonBedOffWhite140x200.omnibusPrice
            )
        )
    }
}
