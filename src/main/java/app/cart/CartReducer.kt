/*
 * Builds a brand-new CartViewState from the previous state and each incoming CartEvent, one field
 * per private extension on CartEvent. Every field is recomputed on each call, so a field keeps its
 * old value only where its extension reads the previous state. The rest fall back to null, false,
 * 0 or a value taken from the event itself. Flags such as refreshTimer, refreshing and closeCart
 * therefore stay true for exactly one emitted state after their event.
 */
package app.cart

import app.core.mvi.Reducer
import de.draveria.domain.entities.cart.Cart
import de.draveria.domain.entities.product.Product
import de.draveria.domain.entities.product.RecentlyViewedProduct

class CartReducer : Reducer<CartViewState, CartEvent> {

    override fun reduce(state: CartViewState, action: CartEvent): CartViewState {
        return CartViewState(
            cart = action.getCartFromAction(state),
            recentlyViewedProducts = action.getRecentlyViewedProducts(state),
            checkoutUrl = action.getCouponCodeFromAction(),
            showCouponOverlay = action.shouldShowCouponOverlay(state),
            couponOverlayLoading = action.isCouponOverlayLoadingAction(),
            couponOverlayError = action.getCouponOverlayErrorFromAction(),
            refreshTimer = action.isSetCartAction(),
            loading = action.shouldShowLoading(state),
            refreshing = action.isCartLoadingAction(),
            expired = action.isCouponOverlayAction(),
            closeCart = action.isClearCartAction(),
            addedProduct = action.getProductFromAction(),
            addedRvProduct = action.getRecentlyViewedFromAction(state),
            addedProductQuantity = action.getQuantityFromAction(),
            addToCartInProgress = action.shouldRefreshCart(state),
            addToCartSucceeded = action.isItemAction(),
            addToCartProductOutOfStock = action.isErrorAction(),
            promptSizeSelection = action.isExpiredAction(),
            deliveryMessage = action.getDeliveryMessageFromAction(),
            error = action.getErrorFromAction()
        )
    }

    /**
     * SetCartAction replaces the cart. ClearCartAction and CartEmpty keep the current cart but
     * copy it with canRestoreCart false, and a null cart stays null. Any other event carries the
     * cart over unchanged.
     */
    private fun CartEvent.getCartFromAction(viewState: CartViewState): Cart? {
        return when (this) {
            is SetCartAction -> this.cart
            ClearCartAction,
            CartEmpty -> viewState.cart?.copy(canRestoreCart = false)
            else -> viewState.cart
        }
    }

    private fun CartEvent.getQuantityFromAction(): Int {
        return when (this) {
            is AddToCartSucceeded -> this.quantity
            else -> 0
        }
    }

    /**
     * The product comes from the event for ProductViewedAction, AddToCartRvpProductSucceeded and
     * ApplyCouponAction. It is kept from the state for expire, error, ShowCouponAction and
     * CartCleared events. Every other event drops it to null.
     */
    private fun CartEvent.getRecentlyViewedFromAction(viewState: CartViewState): RecentlyViewedProduct? {
        return when (this) {
            is ProductViewedAction -> this.product
            is AddToCartRvpProductSucceeded -> this.product
            ExpireCartAction -> viewState.addedRvProduct
            is ShowError -> viewState.addedRvProduct
            is ShowOutOfStockError -> viewState.addedRvProduct
            is ApplyCouponAction -> this.product
            is ShowCouponAction,
            CartCleared -> viewState.addedRvProduct
            else -> null
        }
    }

    private fun CartEvent.getProductFromAction(): Product? {
        return when (this) {
            is AddToCartSucceeded -> this.product
            else -> null
        }
    }

    private fun CartEvent.getDeliveryMessageFromAction(): String? {
        return when (this) {
            is AddToCartSucceeded -> this.deliveryMessage
            is AddToCartRvpProductSucceeded -> this.deliveryMessage
            else -> null
        }
    }

    private fun CartEvent.getCouponCodeFromAction(): String? {
        return when (this) {
            is CouponCodeAction -> this.couponCode
            else -> null
        }
    }

    private fun CartEvent.getCouponOverlayErrorFromAction(): String? {
        return when (this) {
            is ShowCouponOverlayError -> this.message
            else -> null
        }
    }

    /**
     * Only ShowError and ShowOutOfStockError supply an error, so any other event,
     * DismissErrorAction included, clears the previous one.
     */
    private fun CartEvent.getErrorFromAction(): Throwable? {
        return when (this) {
            is ShowError -> this.error
            is ShowOutOfStockError -> this.error
            else -> null
        }
    }

    /**
     * The list is replaced only by ShowRecentlyViewedProducts and is otherwise carried over, so no
     * event empties it.
     */
    private fun CartEvent.getRecentlyViewedProducts(viewState: CartViewState): List<RecentlyViewedProduct> {
        return when (this) {
            is ShowRecentlyViewedProducts -> this.products
            else -> viewState.recentlyViewedProducts
        }
    }

    /**
     * The listed events force the overlay visible; for example, a ShowCouponOverlayError while the
     * overlay is hidden yields true. DismissLoadingAction and CouponOverlayDismissed hide it, and
     * all others keep the previous value.
     */
    private fun CartEvent.shouldShowCouponOverlay(viewState: CartViewState): Boolean {
        return when (this) {
            CartDismissed,
            is GetCartAction_Value,
            is ShowCouponOverlayError,
            -> true
            is DismissLoadingAction,
            CouponOverlayDismissed,
            -> false
            else -> viewState.showCouponOverlay
        }
    }

    /**
     * This and the checks below are true only for the single event they test, which makes their
     * state fields one-shot.
     */
    private fun CartEvent.isCouponOverlayLoadingAction(): Boolean {
        return this is GetCartAction_Value
    }

    private fun CartEvent.isSetCartAction(): Boolean {
        return this is SetCartAction
    }

    private fun CartEvent.isCartLoadingAction(): Boolean {
        return this is CartLoading
    }

    private fun CartEvent.isCouponOverlayAction(): Boolean {
        return this is CouponOverlayDismissed
    }

    private fun CartEvent.isClearCartAction(): Boolean {
        return this is ClearCartAction
    }

    /**
     * The listed events force loading on. RefreshTimerAction and ShowRecentlyViewedProducts leave
     * the previous loading value in place, and any other event clears it.
     */
    private fun CartEvent.shouldShowLoading(viewState: CartViewState): Boolean {
        return when (this) {
            is GetCart,
            is CartLoading,
            is ChangeQuantity,
            is CartEmpty,
            is RefreshCartAction,
            is CartRefreshed,
            CartIdle,
            DismissCouponOverlayAction,
            -> true
            is RefreshTimerAction -> viewState.loading
            is ShowRecentlyViewedProducts -> viewState.loading
            else -> false
        }
    }

    /**
     * AddToCart and ProductViewedAction set addToCartInProgress, ApplyCouponAction carries the
     * previous value, and every other event clears it, including AddToCartSucceeded.
     */
    private fun CartEvent.shouldRefreshCart(viewState: CartViewState): Boolean {
        return when (this) {
            is AddToCart,
            is ProductViewedAction,
            -> true
            is ApplyCouponAction -> viewState.addToCartInProgress
            else -> false
        }
    }

    private fun CartEvent.isItemAction(): Boolean {
        return when (this) {
            is AddToCartSucceeded,
            is AddToCartRvpProductSucceeded,
            -> true
            else -> false
        }
    }

    private fun CartEvent.isErrorAction(): Boolean {
        return this is ShowOutOfStockError
    }

    private fun CartEvent.isExpiredAction(): Boolean {
        return this is ExpireCartAction
    }

}
