/*
 * Drives the recently viewed products screen as an action-based view model: getReducer supplies
 * the state reducer and handleAction turns actions into side effects. Loading begins with
 * ShowLoading, which clears expired entries and then requests a first load. A load marks the list
 * as visited, fetches the products, tracks impressions and dispatches the result. Clearing all and
 * removing one product run their use cases and then dispatch follow-up actions. Every Rx
 * subscription is registered through addTo.
 */
package app.ui.recentlyviewed

import analytics.club.AnalyticsTracker as SegmentAnalyticsTracker
import analytics.club.ClubEvent
import analytics.club.ClubScreenEvent
import logging.Logger
import app.recentlyviewed3.ClearAllRecentlyViewedUseCase
import app.recentlyviewed3.ClearAllRequested
import app.recentlyviewed3.ClearRecentlyViewedProductsUseCase
import app.recentlyviewed3.CloseClearAllDialog
import app.recentlyviewed3.ConfirmClearAll
import app.recentlyviewed3.DismissOverlay
import app.recentlyviewed3.DismissRvpTooltipUseCase
import app.recentlyviewed3.GetRecentlyViewedProducts
import app.recentlyviewed3.HideClearAllDialog
import app.recentlyviewed3.LoadRecentlyViewedProducts
import app.recentlyviewed3.ObserveRecentlyViewedProductsUseCase
import app.recentlyviewed3.ProductRemoved
import app.recentlyviewed3.RecentlyViewedAction
import app.recentlyviewed3.RecentlyViewedReducer
import app.recentlyviewed3.RecentlyViewedState
import app.recentlyviewed3.RemoveProduct
import app.recentlyviewed3.RemoveRecentlyViewedProductUseCase
import app.recentlyviewed3.ReloadRequested
import app.recentlyviewed3.ShowLoading
import app.recentlyviewed3.ShowError
import app.tracking.AnalyticsTracker
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.domain.analytics.segment.ClubScreenType
import de.draveria.shared.logError

class RecentlyViewedProductsViewModel(
    private val reducer: RecentlyViewedReducer,
    private val getRecentlyViewedProductsUseCase: ObserveRecentlyViewedProductsUseCase,
    private val clearRecentlyViewedProductsUseCase: ClearRecentlyViewedProductsUseCase,
    private val clearExpiredRecentlyViewedProductsUseCase: ClearAllRecentlyViewedUseCase,
    private val removeRecentlyViewedProductUseCase: RemoveRecentlyViewedProductUseCase,
    private val saveRvpListVisitedUseCase: DismissRvpTooltipUseCase,
    private val analytics: AnalyticsTracker,
    private val segmentAnalytics: SegmentAnalyticsTracker,
) : ActionViewModel<RecentlyViewedState, RecentlyViewedAction>() {

    override fun getReducer() = reducer

    override fun createInitialState() = RecentlyViewedState()

    /**
     * The url is ignored; ShowLoading is dispatched only while isViewStateEmpty is true, so an
     * existing state is not cleared and reloaded again.
     */
    override fun loadUrl(url: String) {
        if (isViewStateEmpty()) dispatch(ShowLoading)
    }

    private fun clearExpiredProducts() {
        // Success and error both dispatch the same first load, so a failed cleanup still leads to
        // the list being fetched.
        clearExpiredRecentlyViewedProductsUseCase.execute()
            .subscribe(
                { dispatch(GetRecentlyViewedProducts(isFirstLoad = true)) },
                { dispatch(GetRecentlyViewedProducts(isFirstLoad = true)) },
            )
            .addTo()
    }

    /**
     * After a successful clear, LoadRecentlyViewedProducts is dispatched with no argument rather
     * than refetching; a failure is logged and dispatched as ShowError.
     */
    private fun clearAllProducts() {
        clearRecentlyViewedProductsUseCase.execute()
            .subscribe(
                {
                    analytics.trackSearchOpened()
                    dispatch(LoadRecentlyViewedProducts())
                },
                {
                    Logger.error(it, it.localizedMessage)
                    dispatch(ShowError(it))
                },
            ).addTo()
    }

    /**
     * Only first loads send the screen-level tracking events. Every load runs the visited use case
     * first, and andThen subscribes to the product source only after it completes; an error from
     * either step reaches the error handler. Each emitted list is tracked, then dispatched.
     */
    private fun loadProducts(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            analytics.trackFieldEdit(PRODUCTS_FIELD, PRODUCTS_LISTING_SEARCH_ID)
            analytics.trackCartRemoveAll()
            segmentAnalytics.track(event = ClubScreenEvent.RvpEvent)
        }
        saveRvpListVisitedUseCase.execute()
            .andThen(getRecentlyViewedProductsUseCase.execute())
            .subscribe(
                {
                    trackProductImpressions(it)
                    dispatch(LoadRecentlyViewedProducts(it))
                },
                {
                    it.logError()
                    dispatch(ShowError(it))
                },
            )
            .addTo()
    }

    /**
     * The position is checked against the state's current list: with 3 products, positions 0 to 2
     * remove by sku and then dispatch ProductRemoved with that position, while anything else only
     * logs a warning. If removal fails, the error is only logged and no action is dispatched.
     */
    private fun removeProduct(position: Int, recentlyViewedProducts: List<RecentlyViewedProduct>) {
        if (position >= 0 && position <= recentlyViewedProducts.lastIndex) {
            removeRecentlyViewedProductUseCase.execute(recentlyViewedProducts[position].sku)
                .subscribe(
                    { dispatch(ProductRemoved(position)) },
                    { it.logError() },
                ).addTo()
        } else {
            Logger.warn("Wrong position passed")
        }
    }

    /**
     * Positions are one-based, so the first product is reported as its xcartSku paired with 1, the
     * second with 2.
     */
    private fun trackProductImpressions(products: List<RecentlyViewedProduct>) {
        segmentAnalytics.track(
            ClubEvent.ProductListViewed(
                listLabel = "",
                screenType = ClubScreenType.RVP,
                productsSkusWithPosition = products.mapIndexed { index, product ->
                    product.xcartSku to index + 1
                },
            ),
        )
    }

    /**
     * Side effects only; actions not listed here, such as the result actions dispatched above,
     * fall through to Unit.
     */
    override fun handleAction(state: RecentlyViewedState, action: RecentlyViewedAction) {
        when (action) {
            is ShowLoading -> clearExpiredProducts()
            is CloseClearAllDialog -> analytics.trackPinch()
            is GetRecentlyViewedProducts -> loadProducts(action.isFirstLoad)
            is ConfirmClearAll -> clearAllProducts()
            is RemoveProduct -> removeProduct(action.position, state.recentlyViewedProducts)
            is ClearAllRequested -> analytics.trackCheckoutStarted()
            is ReloadRequested -> analytics.trackLogout()
            is HideClearAllDialog -> analytics.trackPinchEnd()
            is DismissOverlay -> analytics.trackDragEnd()
            else -> Unit
        }
    }

    companion object {
        private const val PRODUCTS_FIELD = "RecentlyViewedProductsListing"
        private const val PRODUCTS_LISTING_SEARCH_ID = "RecentlyViewedProductsListing"
    }
}
