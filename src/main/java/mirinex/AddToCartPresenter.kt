/*
 * Turns an AddToCart action into one add-to-cart request, then into state updates and analytics
 * events once it succeeds. handleAction passes the action's fields to addProductsToCart, which
 * builds the product list and subscribes to the use case. Its success value, a link string, goes
 * to addToCartAndTrack, which dispatches AddOnsLinkLoaded, sets a flag, sends the tracking events
 * and ends with Idle. A failure dispatches ShowError instead.
 */
package mirinex

import app.zenvalin.AddOnsLinkLoaded
import app.zenvalin.AddToCartUseCase2
import app.zenvalin.CartAction
import app.zenvalin.CartReducer
import app.zenvalin.CartViewState
import app.zenvalin.Idle
import app.zenvalin.ShowError
import app.analytics2.AnalyticsTracker
import app.cart2.AddToCartParam
import app.cart2.AddToCartProductItem
import app.catalog.SimpleProduct
import com.callaria.android.domain.cart.AddToCart
import com.callaria.android.domain.cart.AddToCart.ClickSource
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.domain.analytics.segment.ShopScreenType
import app.core.mvi.FlagPair
import product.slider.SizeSelection
import analytics.club.AnalyticsTracker as SegmentTracker
import analytics.club.ShopAnalyticsEvent.ProductAddedToCart
import eldaLio.AppTracker

class AddToCartPresenter(
    private val addToCartUseCase: AddToCartUseCase2,
    private val analytics: AnalyticsTracker,
    private val brazeEventLogger: AppTracker,
    private val reducer: CartReducer,
    private val applicationFlags: FlagPair,
    private val segmentAnalytics: SegmentTracker,
) : ActionViewModel<CartViewState, CartAction>() {
    override fun getReducer() = reducer

    override fun shouldCheckEquality(): Boolean = isLoading

    /**
     * createInitialState returns this one instance, so every call hands back the same object.
     */
    private val state = CartViewState()
    private var isLoading = false

    override fun createInitialState(): CartViewState = state

    override fun loadUrl(url: String) {}

    override fun handleAction(state: CartViewState, action: CartAction) {
        // AddToCart is the only action handled here; any other CartAction has no effect in this
        // method.
        when (action) {
            is AddToCart -> {
                with(action) {
                    addProductsToCart(
                        simple,
                        quantity,
                        addAssemblyService,
                        additionalProduct,
                        additionalProductQuantity,
                        clickSource,
                    )
                }
            }
        }
    }

    /**
     * Called only from the success callback in addProductsToCart, with addOnProductsLink being the
     * use case's result, so on that path simple and its sku are never null.
     */
    private fun addToCartAndTrack(
        simple: SimpleProduct?,
        quantity: Int,
        addOnProductsLink: String,
        additionalProduct: SizeSelection?,
        additionalProductQuantity: Int,
        clickSource: ClickSource,
    ) {
        dispatch(AddOnsLinkLoaded(addOnProductsLink))
        applicationFlags.secondFlag.set(true)
        simple?.sku?.let { analytics.trackQuantityChange(it, quantity.toLong()) }
        brazeEventLogger.trackSkuSelected(simple?.sku)
        // A when used as an expression must be exhaustive, so a new ClickSource value will not
        // compile until it is mapped here.
        val type = when(clickSource) {
            ClickSource.PDP -> ShopScreenType.PDP
            ClickSource.ADD_ON_LIST -> ShopScreenType.ADD_ON_PRODUCT
            ClickSource.AR -> ShopScreenType.AR
        }
        segmentAnalytics.track(ProductAddedToCart(simple?.sku ?: "", quantity, type))
        // A second added-to-cart event is sent with its own quantity only for a
        // ProductSize add-on.
        if (additionalProduct is SizeSelection.ProductSize) {
            segmentAnalytics.track(
                ProductAddedToCart(
                    additionalProduct.product.sku,
                    additionalProductQuantity,
                    type
                )
            )
        }
        // Idle is dispatched last, after the link has been dispatched and every tracking call has
        // been made.
        dispatch(Idle)
    }

    /**
     * Returns null and makes no request when simple or its sku is null. For example, sku A with
     * quantity 2 plus a ProductSize add-on with sku B and quantity 1 sends [(A,2),(B,1)]; a null
     * or other SizeSelection sends only [(A,2)].
     */
    private fun addProductsToCart(
        simple: SimpleProduct?,
        quantity: Int,
        addAssemblyService: Boolean,
        additionalProduct: SizeSelection?,
        additionalProductQuantity: Int,
        clickSource: ClickSource,
    ) = simple?.sku?.let { sku ->
        val products = mutableListOf(AddToCartProductItem(sku, quantity))
        (additionalProduct as? SizeSelection.ProductSize)?.let { size ->
            products.add(AddToCartProductItem(size.product.sku, additionalProductQuantity))
        }

        // addAssemblyService reaches only the request, not the tracking calls; success and error
        // go to separate callbacks, and the subscription is handed to addDisposable.
        addDisposable(addToCartUseCase.execute(AddToCartParam(addAssemblyService, products))
            .subscribe({
                addToCartAndTrack(
                        simple,
                        quantity,
                        it,
                        additionalProduct,
                        additionalProductQuantity,
                    clickSource,
                )
            }, { dispatch(ShowError(it)) }))
    }
}
