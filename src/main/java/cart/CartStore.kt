/*
 * Turns cart screen events into use-case calls, and the results of those calls into further
 * events, as the action handler of an ActionViewModel over CartViewState. handleAction routes each
 * CartEvent to a private method. That method either dispatches another event at once, or
 * subscribes to an Rx use case, registers the subscription with addDisposable and dispatches the
 * outcome, most often SetCartAction carrying the new cart, for the reducer to fold into state.
 * Failures mostly pass through handleError, which unwraps composite exceptions and picks an
 * out-of-stock or a generic error event. One mutable flag links an add-to-cart that still lacks a
 * size to a later AddToCartDeferred event.
 */
package cart

import app.cart.AddToCart
import app.cart.AddToCartDeferred
import app.cart.AddToCartRvpProductSucceeded
import app.cart.AddToCartSucceeded
import app.cart.AddToCartUseCase2 as AddToCartUseCase
import app.cart.ApplyCouponAction
import app.cart.CartCleared
import app.cart.CartEmpty
import app.cart.CartEvent
import app.cart.CartIdle
import app.cart.CartLoading
import app.cart.CartReducer
import app.cart.CartRefreshed
import app.cart.CartViewState
import app.cart.AddItemUseCase
import app.cart.ChangeQuantity
import app.cart.ClearCartAction
import app.cart.CouponOverlayUseCase
import app.cart.CouponCodeAction
import app.cart.DismissCouponOverlayAction
import app.cart.DismissErrorAction
import app.cart.DismissLoadingAction
import app.cart.ExpireCartAction
import app.cart.GetCart
import app.cart.GetCartAction_Value
import app.cart.GetCartUseCase
import app.cart.ProductViewedAction
import app.cart.RefreshCartAction
import app.cart.RefreshTimerAction
import cartcore.RemoveCouponUseCase
import cartcore.RemoveProductFromCartUseCase
import cartcore.RenewCartUseCase
import app.cart.SetCartAction
import cartcore.SetCouponUseCase
import app.cart.ShowCouponAction
import app.cart.ShowCouponOverlayError
import app.cart.ShowError
import app.cart.ShowOutOfStockError
import app.cart.ShowRecentlyViewedProducts
import checkout.RequestCheckoutUseCase
import de.draveria.domain.cart.AddToCartOutOfStockException
import de.draveria.domain.entities.product.Product
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.domain.analytics.segment.ClubScreenType
import app.core.mvi.unwrapCompositeException
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import app.recentlyviewed3.FetchRecentlyViewedProductsUseCase as GetRecentlyViewedProductsUseCase
import app.recentlyviewed3.RefreshCommand
import analytics.club.ClubEvent
import analytics.club.ClubScreenEvent
import analytics.club.AnalyticsTracker as SegmentTracker
import app.tracking.AnalyticsTracker

class CartStore(
    private val reducer: CartReducer,
    private val getCartUseCase: GetCartUseCase,
    private val changeProductQuantityUseCase: AddItemUseCase,
    private val removeProductFromCartUseCase: RemoveProductFromCartUseCase,
    private val renewCartUseCase: RenewCartUseCase,
    private val setCouponUseCase: SetCouponUseCase,
    private val removeCouponUseCase: RemoveCouponUseCase,
    private val requestCheckoutUseCase: RequestCheckoutUseCase,
    private val clearCartUseCase: CouponOverlayUseCase,
    private val addToCartUseCase: AddToCartUseCase,
    private val getRecentlyViewedProductsUseCase: GetRecentlyViewedProductsUseCase,
    private val analytics: AnalyticsTracker,
    private val segmentAnalytics: SegmentTracker,
    private val currency: String
) : ActionViewModel<CartViewState, CartEvent>() {

    /**
     * Raised when an add-to-cart arrives without a selected size. AddToCartDeferred re-dispatches
     * the add only while it is true, and both that re-dispatch and CartCleared reset it to false.
     */
    private var awaitingSizeSelection = false
    /**
     * Returned by createInitialState as the starting state; inside handleAction the state
     * parameter shadows this field.
     */
    private val state = CartViewState()

    /**
     * Events not listed fall to else and are ignored. Several branches read cart items,
     * addedRvProduct or recentlyViewedProducts from the state passed in rather than fetching them
     * again.
     */
    override fun handleAction(state: CartViewState, action: CartEvent) {
        when (action) {
            is GetCart -> loadCart(action.restore)
            is CartLoading -> loadCart()
            is ChangeQuantity -> updateQuantity(state, action)
            is RefreshCartAction -> removeItem(action.position)
            is GetCartAction_Value -> applyCoupon(action.couponCode)
            is CartRefreshed -> removeCoupon()
            is CartEmpty -> renewCart()
            is CartIdle -> requestCheckout()
            is DismissCouponOverlayAction -> clearCart()
            is AddToCart -> addToCart(action.product, action.quantity, action.sizeSelected)
            is ApplyCouponAction -> onProductSelected(action.product)
            is ShowCouponAction -> addVariantToCart(action.variantIndex, state.addedRvProduct)
            is ProductViewedAction -> addRecentlyViewedToCart(action.product)
            is AddToCartRvpProductSucceeded -> trackRecentlyViewedClick(action)
            is CartCleared -> awaitingSizeSelection = false
            is AddToCartDeferred -> addPendingToCart(action.product, action.quantity)
            is AddToCartSucceeded -> loadCart()
            is RefreshTimerAction -> loadRecentlyViewedProducts()
            is DismissErrorAction -> trackRecentlyViewedSlider(state.recentlyViewedProducts)
            else -> Unit
        }
    }

    override fun createInitialState(): CartViewState {
        return state
    }

    override fun getReducer(): CartReducer {
        return reducer
    }

    override fun loadUrl(url: String) {
        // Not implemented
    }

    /**
     * Analytics fire only when isCartScreen is true, but both calls dispatch a recently-viewed
     * refresh and a non-restore cart load, in that order.
     */
    fun onCartScreenShown(isCartScreen: Boolean) {
        when {
            isCartScreen -> {
                analytics.trackFieldEdit("shoppingCart", "cart")
                analytics.trackWelcome()
                segmentAnalytics.track(ClubScreenEvent.CartEvent)
            }
        }
        dispatch(RefreshTimerAction)
        dispatch(GetCart(false))
    }

    /**
     * On success the returned expiryText becomes the delivery message of
     * AddToCartRvpProductSucceeded, which handleAction routes to trackRecentlyViewedClick; the
     * cart itself is not reloaded here.
     */
    private fun addRecentlyViewedToCart(product: RecentlyViewedProduct) {
        addDisposable(
            addToCartUseCase
                .execute(product.toAddToCartParameter())
                .subscribe({ addToCartUrl ->
                    val event = AddToCartRvpProductSucceeded(
                        product = product,
                        deliveryMessage = addToCartUrl.expiryText
                    )
                    dispatch(event)
                }, { throwable: Throwable ->
                    handleError(throwable)
                })
        )
    }

    /**
     * Does nothing when no product is pending in state. variantIndex indexes variants directly and
     * must be in range; for example, index 1 takes the second variant, whose sku and simpleSku
     * replace the product's before it is added.
     */
    private fun addVariantToCart(variantIndex: Int, rvProductRequestedToAdd: RecentlyViewedProduct?) {
        if (rvProductRequestedToAdd == null) return
        val variant = rvProductRequestedToAdd.variants[variantIndex]

        val product = rvProductRequestedToAdd.copy(
            sku = variant.sku,
            simpleSku = variant.simpleSku
        )

        addRecentlyViewedToCart(product)
    }

    private fun updateQuantity(state: CartViewState, action: ChangeQuantity) {
        // True only when an item with this sku exists and already has the requested quantity. A
        // missing cart or sku gives null, which compares unequal, so the update call still runs.
        val unchangedQty = state.cart?.items?.firstOrNull { it.sku == action.sku }?.quantity == action.quantity

        if (unchangedQty) {
            // Re-emits the current cart without a network call; if the cart is null nothing is
            // dispatched.
            state.cart?.let { dispatch(SetCartAction(it)) }
            return
        }

        addDisposable(
            changeProductQuantityUseCase
                .execute(Pair(action.sku, action.quantity))
                .subscribe({ cart ->
                    dispatch(SetCartAction(cart))
                }) { handleError(it) }
        )
    }

    /**
     * Runs the use case held as clearCartUseCase and dispatches ClearCartAction once it emits.
     */
    private fun clearCart() {
        addDisposable(
            clearCartUseCase.execute()
                .subscribe(
                    {
                        dispatch(ClearCartAction)
                    },
                    ::handleError
                )
        )
    }

    /**
     * isRestore defaults to false, which is what CartLoading and AddToCartSucceeded rely on;
     * GetCart passes its own restore flag through.
     */
    private fun loadCart(isRestore: Boolean = false) {
        addDisposable(
            getCartUseCase
                .execute(isRestore)
                .subscribe({
                    dispatch(SetCartAction(it))
                }, { throwable -> handleError(throwable) })
        )
    }

    /**
     * Errors here are only logged through ErrorLogger and no error event is dispatched, so a
     * failed fetch leaves the screen as it was.
     */
    private fun loadRecentlyViewedProducts() {
        addDisposable(
            getRecentlyViewedProductsUseCase.execute()
                .subscribe({
                    dispatch(ShowRecentlyViewedProducts(it))
                }, ErrorLogger.instance)
        )
    }

    /**
     * Failures skip handleError and become a coupon overlay error carrying the unwrapped message,
     * or an empty string when that message is null.
     */
    private fun removeCoupon() {
        addDisposable(
            removeCouponUseCase.execute()
                .subscribe({
                    dispatch(SetCartAction(it))
                }, { throwable ->
                    dispatch(ShowCouponOverlayError(throwable.unwrapCompositeException().message.orEmpty()))
                })
        )
    }

    private fun removeItem(position: Int) {
        // A missing cart or an out-of-range position returns silently. The item is looked up in
        // the current state when the event is handled.
        val itemToRemove = getCurrentState().cart?.items?.getOrNull(position) ?: return

        itemToRemove.let {
            // Tracking runs before the remove call, so it is recorded even if the removal later
            // fails.
            analytics.trackCartItemEvent(it, it.campaign, currency)
        }
        addDisposable(
            removeProductFromCartUseCase
                .execute(itemToRemove.sku)
                .subscribe({
                    dispatch(SetCartAction(it))
                }) { handleError(it) }
        )
    }

    /**
     * On success it dispatches GetCart(false) instead of SetCartAction, so the renewed cart is
     * fetched through the normal load path.
     */
    private fun renewCart() {
        analytics.trackCartCleared()
        addDisposable(
            renewCartUseCase.execute()
                .subscribe({
                    dispatch(GetCart(false))
                }, {
                    handleError(it)
                })
        )
    }

    /**
     * A product with variants is not added here and ExpireCartAction is dispatched instead. A
     * product without variants goes straight to the add path through ProductViewedAction.
     */
    private fun onProductSelected(product: RecentlyViewedProduct) {
        if (product.variants.isNotEmpty()) {
            dispatch(ExpireCartAction)
        } else {
            dispatch(ProductViewedAction(product))
        }
    }

    /**
     * The cart size is read from the current state only after checkout succeeds, and is null when
     * there is no cart; the returned checkoutUrl travels on in CouponCodeAction.
     */
    private fun requestCheckout() {
        addDisposable(
            requestCheckoutUseCase.execute()
                .subscribe({ checkoutUrl ->
                    analytics.trackCartSize(getCurrentState().cart?.items?.size)
                    dispatch(CouponCodeAction(checkoutUrl))
                }) { handleError(it) }
        )
    }

    private fun applyCoupon(couponCode: String) {
        addDisposable(
            setCouponUseCase.execute(couponCode)
                .subscribe({
                    // Loading is dismissed before the updated cart is set.
                    dispatch(DismissLoadingAction)
                    dispatch(SetCartAction(it))
                }, {
                    dispatch(ShowCouponOverlayError(it.unwrapCompositeException().message.orEmpty()))
                })
        )
    }

    /**
     * Acts at most once per pending request, because the flag is cleared before AddToCart is
     * re-dispatched; without the flag the event is dropped.
     */
    private fun addPendingToCart(product: Product, quantity: Int) {
        if (awaitingSizeSelection) {
            awaitingSizeSelection = false
            dispatch(AddToCart(product, quantity))
        }
    }

    private fun addToCart(product: Product, quantity: Int, isSizeSelected: Boolean) {
        // Without a size no call is made: the flag is raised and ExpireCartAction is dispatched,
        // so that a later AddToCartDeferred can resume this add.
        if (isSizeSelected.not()) {
            awaitingSizeSelection = true
            dispatch(ExpireCartAction)
        } else {
            // A successful add dispatches AddToCartSucceeded, which handleAction maps to loadCart,
            // so the cart is refreshed afterwards.
            addDisposable(
                addToCartUseCase
                    .execute(product.toAddToCartParameter(quantity))
                    .subscribe({ addToCartUrl ->
                        dispatch(
                            AddToCartSucceeded(
                                product = product,
                                quantity = quantity,
                                deliveryMessage = addToCartUrl.expiryText
                            )
                        )
                    }, { throwable: Throwable ->
                        handleError(throwable)
                    })
            )
        }
    }

    private fun handleError(throwable: Throwable) {
        // Unwrapping first lets an out-of-stock failure that arrives inside a composite exception
        // still get its own error event.
        when (val unwrappedThrowable = throwable.unwrapCompositeException()) {
            is AddToCartOutOfStockException -> dispatch(ShowOutOfStockError(unwrappedThrowable))
            else -> dispatch(ShowError(unwrappedThrowable))
        }
    }

    private fun trackRecentlyViewedClick(action: AddToCartRvpProductSucceeded) {
        analytics.trackProductSearch(action.product.name)
        // Reports the added product's sku with a quantity of 1 and the RVP screen type.
        segmentAnalytics.track(ClubEvent.ProductAddedToCart(action.product.sku, "", 1, ClubScreenType.RVP))
    }

    private fun trackRecentlyViewedSlider(recentlyViewedProducts: List<RecentlyViewedProduct>) {
        analytics.trackSliderOpened(RefreshCommand)
        // positions in the slider are 1-based
        val properties = recentlyViewedProducts.mapIndexed { index, product ->
            Pair(product.simpleSku, index + 1)
        }
        // For example, a list of two products yields their simpleSkus paired with positions 1 and
        // 2.
        val event = ClubEvent.ProductListViewed("Recently Viewed Slider", ClubScreenType.CART, properties)
        segmentAnalytics.track(event)
    }

    /**
     * Rx error consumer that casts each value it receives to Throwable and logs it with its
     * localized message.
     */
    internal class ErrorLogger<T : Any> private constructor() : Consumer<T> {

        override fun accept(t: T) {
            logError(t as Throwable)
        }

        private fun logError(it: Throwable) {
            Logger.e(it, it.localizedMessage)
        }

        companion object {
            /**
             * One shared instance with type argument Any, which can be passed wherever an error
             * consumer of a narrower type is expected.
             */
            val instance = ErrorLogger<Any>()
        }
    }
}
