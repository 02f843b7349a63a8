/*
 * Computes the next cart screen state from the previous state and one CartAction. reduce builds a
 * brand-new CartViewState per action, with one private helper deciding each field. Only cart,
 * recentlyViewedProducts and, for the recently-viewed actions, loading read the previous state.
 * Every other field comes from the action alone, so one-shot values such as checkoutUrl, error or
 * addedProduct drop back to their defaults on the very next action.
 */
package de.draveria.domain.cart

import de.draveria.domain.entities.cart.Cart
import app.core.mvi.Reducer

class CartReducer : Reducer<CartViewState, CartAction> {
    private fun isAddToCart(action: CartAction) = action is AddToCart

    private fun isShowOutOfStockError(action: CartAction) = action is ShowOutOfStockError

    private fun isAddToCartSucceeded(action: CartAction) = action is AddToCartSucceeded

    private fun getAddedProduct(action: CartAction) = (action as? AddToCartSucceeded)?.product

    /**
     * Falls back to 0 for every action other than AddToCartSucceeded, the same value as the
     * CartViewState default.
     */
    private fun getAddedProductQuantity(action: CartAction) =
        (action as? AddToCartSucceeded)?.quantity ?: 0

    /**
     * UpdateCart replaces the cart with the one it carries. CloseCart or RenewCart keep the
     * current cart but copy it with expired = false, and a null cart stays null. Any other action
     * keeps the cart as it is.
     */
    private fun resolveCart(state: CartViewState, action: CartAction): Cart? = when (action) {
        is UpdateCart -> action.cart
        is CloseCart, RenewCart -> state.cart?.copy(expired = false)
        else -> state.cart
    }

    private fun getCheckoutUrl(action: CartAction) =
        (action as? GoToCheckout)?.url

    private fun isCloseCart(action: CartAction) =
        action is CloseCart

    private fun getCouponOverlayError(action: CartAction) =
        (action as? ShowCouponOverlayError)?.message

    private fun isSetCoupon(action: CartAction) = action is SetCoupon

    private fun getDeliveryMessage(action: CartAction) =
        (action as? AddToCartSucceeded)?.deliveryMessage

    /**
     * Both error actions surface their Throwable; ShowOutOfStockError also sets
     * addToCartProductOutOfStock in reduce.
     */
    private fun getError(action: CartAction) = when (action) {
        is ShowError -> action.error
        is ShowOutOfStockError -> action.error
        else -> null
    }

    private fun isShowExpiredCart(action: CartAction) =
        action is ShowExpiredCart

    /**
     * The listed request actions turn loading on. The two recently-viewed actions keep the
     * previous value, so they do not clear a spinner started by an earlier action. Anything else
     * clears it. Example: GetCart gives true, ShowRecentlyViewedProducts keeps true, UpdateCart
     * gives false.
     */
    private fun resolveLoading(state: CartViewState, action: CartAction) = when (action) {
        is GetCart, is RefreshCart, is ChangeQuantity, is RenewCart, is RemoveFromCart,
        is RemoveCoupon, is RequestCheckout, is ClearCart -> true
        is GetRecentlyViewedProducts, is ShowRecentlyViewedProducts -> state.loading
        else -> false
    }

    private fun resolveRecentlyViewedProducts(
        state: CartViewState,
        action: CartAction
    ) = when (action) {
        is ShowRecentlyViewedProducts -> action.products
        else -> state.recentlyViewedProducts
    }

    private fun isUpdateCart(action: CartAction) =
        action is UpdateCart

    private fun isRefreshCart(action: CartAction) =
        action is RefreshCart

    /**
     * The overlay shows only while one of these three actions is the latest; DismissCouponOverlay
     * or any other action hides it.
     */
    private fun isCouponOverlayAction(action: CartAction) = when (action) {
        is ShowCouponOverlay, is SetCoupon, is ShowCouponOverlayError -> true
        else -> false
    }

    override fun reduce(state: CartViewState, action: CartAction) =
        CartViewState(
            cart = resolveCart(state, action),
            recentlyViewedProducts = resolveRecentlyViewedProducts(state, action),
            checkoutUrl = getCheckoutUrl(action),
            showCouponOverlay = isCouponOverlayAction(action),
            couponOverlayLoading = isSetCoupon(action),
            couponOverlayError = getCouponOverlayError(action),
            refreshTimer = isUpdateCart(action),
            loading = resolveLoading(state, action),
            refreshing = isRefreshCart(action),
            expired = isShowExpiredCart(action),
            closeCart = isCloseCart(action),
            addedProduct = getAddedProduct(action),
            addedProductQuantity = getAddedProductQuantity(action),
            addToCartInProgress = isAddToCart(action),
            addToCartSucceeded = isAddToCartSucceeded(action),
            addToCartProductOutOfStock = isShowOutOfStockError(action),
            promptSizeSelection = action is PromptSizeSelection,
            deliveryMessage = getDeliveryMessage(action),
            error = getError(action)
        )
}
