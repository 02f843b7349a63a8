/*
 * Folds each RecentlyViewedAction into a new RecentlyViewedState. Only the product list carries
 * over from the previous state. Loading, error, the dialog flag and the overlay come from the
 * action alone, so any action that doesn't set them clears them.
 */
package app.recentlyviewed3

import app.core.mvi.Reducer
import de.draveria.domain.entities.product.RecentlyViewedProduct

class RecentlyViewedReducer : Reducer<RecentlyViewedState, RecentlyViewedAction> {
    override fun reduce(
        state: RecentlyViewedState,
        action: RecentlyViewedAction,
    ) = RecentlyViewedState(
        recentlyViewedProducts = reduceProducts(state, action),
        loading = reduceLoading(action),
        error = reduceError(action),
        showClearAllDialog = reduceClearAllDialog(action),
        overlay = reduceOverlay(action),
    )

    /**
     * A ProductRemoved position must be a valid index, or List.get throws; minus then drops the
     * first element equal to the one at that index.
     */
    private fun reduceProducts(
        state: RecentlyViewedState,
        action: RecentlyViewedAction,
    ) = when (action) {
        is LoadRecentlyViewedProducts -> shouldUpdateProductsList(action, state)
        is ProductRemoved -> state.recentlyViewedProducts - state.recentlyViewedProducts[action.position]
        else -> state.recentlyViewedProducts
    }

    private fun reduceLoading(action: RecentlyViewedAction) = when (action) {
        is ShowLoading -> true
        is GetRecentlyViewedProducts -> action.isFirstLoad
        else -> false
    }

    private fun reduceError(action: RecentlyViewedAction) = (action as? ShowError)?.error

    private fun reduceClearAllDialog(action: RecentlyViewedAction) = action is ShowClearAllDialog

    // Keeps the current list unless the loaded products differ by SKU, count or stock status.
    private fun shouldUpdateProductsList(
        action: RecentlyViewedAction,
        state: RecentlyViewedState,
    ): List<RecentlyViewedProduct> =
        (action as? LoadRecentlyViewedProducts)?.let { load ->
            load.productsData.associateWith { p -> state.recentlyViewedProducts.find { it.sku == p.sku } }
                .let { map ->
                    when {
                        // A loaded SKU is missing from the current list; for example, state [A,B]
                        // and load [A,C] give C a null match, so the new list is used.
                        map.values.any { it == null } -> {
                            load.productsData
                        }
                        // The SKUs match but the counts differ; for example, state [A,B] and load
                        // [A] give sizes 1 and 2, so the new list is used.
                        map.size != state.recentlyViewedProducts.size -> {
                            load.productsData
                        }
                        map.any { (k, v) -> k.stockStatus != v?.stockStatus } -> {
                            load.productsData
                        }
                        else -> {
                            // Keeps the existing list instance even if fields other than SKU and
                            // stock status changed.
                            state.recentlyViewedProducts
                        }
                    }
                }
        } ?: state.recentlyViewedProducts

    private fun reduceOverlay(action: RecentlyViewedAction) = (action as? ShowOverlay)?.overlay
}
