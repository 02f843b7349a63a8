/*
 * Holds the immutable cart screen state that CartReducer rebuilds for every action.
 */
package de.draveria.domain.cart

import de.draveria.domain.entities.cart.Cart
import de.draveria.domain.entities.product.Product
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.shared.domain.base.BaseViewState

/**
 * For the one-shot fields, the defaults equal what reduce yields when the current action does not
 * set them: false, null, 0 or an empty list.
 */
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
    val addedProductQuantity: Int = 0,
    val addToCartInProgress: Boolean = false,
    val addToCartSucceeded: Boolean = false,
    val addToCartProductOutOfStock: Boolean = false,
    val promptSizeSelection: Boolean = false,
    val deliveryMessage: String? = null,
    val error: Throwable? = null
) : BaseViewState
