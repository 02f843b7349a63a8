/*
 * Drives the recently viewed products screen through dispatched actions. handleAction turns each
 * action into a use case call or an analytics event, and asynchronous results come back as further
 * actions for the reducer. Opening the screen through loadUrl starts a chain: expired products are
 * cleared, then GetRecentlyViewedProducts loads a page whose offset is the number of products
 * already in state. Paging, clearing and the three click actions follow the same dispatch route,
 * and every subscription is passed to addTo.
 */
package de.draveria.android.recentlyviewed

import de.draveria.domain.analytics.Analytics
import de.draveria.domain.recentlyviewed.ClearExpiredProducts
import de.draveria.domain.recentlyviewed.ClearExpiredRecentlyViewedProductsUseCase
import de.draveria.domain.recentlyviewed.ClearRecentlyViewedProducts
import de.draveria.domain.recentlyviewed.ClearRecentlyViewedProductsUseCase
import de.draveria.domain.recentlyviewed.GetRecentlyViewedProducts
import de.draveria.domain.recentlyviewed.GetRecentlyViewedProductsUseCase
import de.draveria.domain.recentlyviewed.LoadNextPage
import de.draveria.domain.recentlyviewed.LoadRecentlyViewedProducts
import de.draveria.domain.recentlyviewed.RecentlyViewedProductsAction
import de.draveria.domain.recentlyviewed.RecentlyViewedProductsReducer
import de.draveria.domain.recentlyviewed.RecentlyViewedProductsViewState
import de.draveria.domain.recentlyviewed.RvpButtonClicked
import de.draveria.domain.recentlyviewed.RvpCellClicked
import de.draveria.domain.recentlyviewed.RvpImageClicked
import de.draveria.domain.recentlyviewed.SaveRvpListVisitedUseCase
import de.draveria.domain.recentlyviewed.ShowError
import de.draveria.shared.base.ActionViewModel as DispatcherViewModel
import de.draveria.shared.subscribeLoggingErrors as toDisposable
import io.reactivex.functions.Action
import timber.log.Timber

class RecentlyViewedProductsViewModel(
    private val reducer: RecentlyViewedProductsReducer,
    private val getRecentlyViewedProductsUseCase: GetRecentlyViewedProductsUseCase,
    private val clearRecentlyViewedProductsUseCase: ClearRecentlyViewedProductsUseCase,
    private val clearExpiredRecentlyViewedProductsUseCase: ClearExpiredRecentlyViewedProductsUseCase,
    private val saveRvpListVisitedUseCase: SaveRvpListVisitedUseCase,
    private val analytics: Analytics
) : DispatcherViewModel<RecentlyViewedProductsViewState, RecentlyViewedProductsAction>() {

    override fun getReducer() = reducer

    override fun createInitialState(): RecentlyViewedProductsViewState = RecentlyViewedProductsViewState()

    /**
     * When the state reports no further page, this does nothing, so repeated LoadNextPage actions
     * at the end of the list start no request.
     */
    private fun maybeLoadNextPage(hasNextPage: Boolean, offset: Int) {
        if (hasNextPage) {
            loadProducts(offset, loadNextPage = true)
        }
    }

    private fun clearExpiredProducts() {
        // Success and failure both dispatch GetRecentlyViewedProducts, so the list still loads
        // when removing expired entries fails.
        clearExpiredRecentlyViewedProductsUseCase.execute()
            .subscribe(
                Action {
                    dispatch(GetRecentlyViewedProducts())
                },
                { dispatch(GetRecentlyViewedProducts()) }
            ).addTo()
    }

    private fun clearRecentlyViewed() {
        analytics.trackSessionStart()
        // On success, LoadRecentlyViewedProducts is dispatched with its default arguments. Errors
        // are logged and surfaced through ShowError instead.
        clearRecentlyViewedProductsUseCase.execute()
            .subscribe(
                Action { dispatch(LoadRecentlyViewedProducts()) },
                {
                    Timber.h(it, it.localizedMessage)
                    dispatch(ShowError(it))
                }
            ).addTo()
    }

    private fun loadProducts(page: Int, loadNextPage: Boolean = false) {
        // Visit tracking and the listing analytics event run only for a first load, not for each
        // follow-up page.
        if (!loadNextPage) {
            saveRvpListVisitedUseCase.execute().toDisposable().addTo()
            analytics.trackBrand("RecentlyViewedProductsListing", "RecentlyViewedProductsListing")
        }
        // page receives an offset equal to the count of products already held. For example, with
        // 20 products in state the next request passes 20.
        getRecentlyViewedProductsUseCase.execute(page)
            .subscribe(
                { data ->
                    dispatch(
                        LoadRecentlyViewedProducts(
                            products = data,
                            loadNextPage = loadNextPage
                        )
                    )
                },
                {
                    Timber.h(it, it.localizedMessage)
                    dispatch(ShowError(it))
                }
            ).addTo()
    }

    override fun loadUrl(url: String) {
        // The url argument is not read. While the view model is active, opening the screen only
        // restarts the clear-then-load chain.
        if (isActive) {
            dispatch(ClearExpiredProducts)
        }
    }

    override fun handleAction(state: RecentlyViewedProductsViewState, action: RecentlyViewedProductsAction) {
        when (action) {
            is ClearExpiredProducts -> clearExpiredProducts()

            is GetRecentlyViewedProducts -> loadProducts(page = state.products.size)

            is LoadNextPage -> maybeLoadNextPage(state.hasNextPage, offset = state.products.size)

            is ClearRecentlyViewedProducts -> clearRecentlyViewed()

            is RvpButtonClicked -> analytics.trackPlay()
            is RvpImageClicked -> analytics.trackZoom()
            is RvpCellClicked -> analytics.trackMore()
        }
    }
}
