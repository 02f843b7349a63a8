/*
 * Holds the complete cart screen state that CartReducer emits. CartReducer passes every field
 * explicitly, so these defaults apply only where a state is built elsewhere, such as an initial
 * state with no cart, an empty product list and all flags off.
 */
package app.cart

import app.core.mvi.ViewState
import de.draveria.domain.entities.cart.Cart
import de.draveria.domain.entities.product.Product
import de.draveria.domain.entities.product.RecentlyViewedProduct

data class CartViewState(
    val cart: Cart? = null,
    val recentlyViewedProducts: List<RecentlyViewedProduct> = emptyList(),
    val checkoutUrl: String? = null,
    val showCouponOverlay: Boolean = false,
    val couponOverlayLoading: Boolean = false,
    val couponOverlayError: String? = null,
    val refreshTimer: Boolean = false,
    val loading: Boolean = false,
    val refreshing: Boolean = false,
    val expired: Boolean = false,
    val closeCart: Boolean = false,
    val addedProduct: Product? = null,
    val addedRvProduct: RecentlyViewedProduct? = null,
    val addedProductQuantity: Int = 0,
    val addToCartInProgress: Boolean = false,
    val addToCartSucceeded: Boolean = false,
    val addToCartProductOutOfStock: Boolean = false,
    val promptSizeSelection: Boolean = false,
    val deliveryMessage: String? = null,
    val error: Throwable? = null
) : ViewState
