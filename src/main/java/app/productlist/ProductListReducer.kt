/*
 * Folds each product list action into a new ProductListViewState, rebuilding every field through
 * its own helper. Sticky fields keep their previous value unless a matching action arrives.
 * One-shot flags are true only for the reduction of their own action. LoadingFinished and
 * AppBannerReceived are the actions that preserve loading, loadingNext and both errors, while most
 * other actions reset them. The error carried by ShowError is also inspected to derive
 * plpPageNotFound.
 */
package app.productlist

import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner
import app.catalog.PriceDetailsBanner
import app.catalog.ProductBase
import app.catalog.ProductsData
import app.core.mvi.Reducer
import de.draveria.shared.domain.base.exceptions.PlpPageNotFoundException
import io.reactivex.rxjava3.exceptions.CompositeException

class ProductListReducer : Reducer<ProductListViewState, ProductListAction> {

    override fun reduce(state: ProductListViewState, action: ProductListAction): ProductListViewState {
        // A new object is built on each call, so shouldRedirectToLogin, which is not passed here,
        // always takes its default of null.
        return ProductListViewState(
            productsData = reduceProductsData(state, action),
            headerBarBanner = reduceHeaderBarBanner(state, action),
            priceDetailsBanner = reducePriceDetailsBanner(state, action),
            filtersChanged = reduceFiltersChanged(action),
            error = reduceError(state, action),
            paginationError = reducePaginationError(state, action),
            searchQuery = reduceSearchQuery(state, action),
            emptySearchNewProductsLoading = isFiltersReset(action),
            emptySearchNewProducts = reduceEmptySearchNewProducts(state, action),
            loading = reduceLoading(state.loading, action),
            loadingNext = reduceEmptySearchNewProductsLoading(state, action),
            filterTags = reduceFilterTags(state, action),
            showPushNotificationPermissionPrompt = isShowPushNotificationPermissionPrompt(action),
            plpPageNotFound = isPlpPageNotFound(action)
        )
    }

    private fun reduceEmptySearchNewProductsLoading(
        state: ProductListViewState,
        action: ProductListAction
    ): Boolean {
        // Example: SearchSubmitted with a non-empty nextPage gives true, while a null or empty
        // nextPage gives false.
        return when (action) {
            is SearchSubmitted -> state.productsData?.nextPage?.isNotEmpty() == true
            is LoadingFinished, is AppBannerReceived -> state.loadingNext
            else -> false
        }
    }

    private fun reduceProductsData(
        state: ProductListViewState,
        action: ProductListAction
    ): ProductsData<ProductBase>? {
        // PlpLoadRequested keeps the rest of the current data but empties its product list, and
        // null data stays null.
        return when (action) {
            is ProductListing -> {
                // Paging example: with mergeProducts, 20 current products plus 20 new ones give
                // 40, and the result carries the new page's other fields.
                if (action.mergeProducts) {
                    appendProducts(currentData = state.productsData, newData = action.data)
                } else {
                    action.data
                }
            }
            is PlpLoadRequested -> state.productsData?.copy(products = emptyList())
            else -> state.productsData
        }
    }

    private fun appendProducts(
        currentData: ProductsData<ProductBase>?,
        newData: ProductsData<ProductBase>
    ): ProductsData<ProductBase> {
        // Old products come first, and a null current state simply yields the new page's products.
        return newData.copy(products = currentData?.products.orEmpty() + newData.products)
    }

    private fun reducePriceDetailsBanner(
        state: ProductListViewState,
        action: ProductListAction
    ): PriceDetailsBanner? {
        return when (action) {
            is AppBannerReceived -> action.appBanner.priceDetailsBanner
            else -> state.priceDetailsBanner
        }
    }

    private fun reduceHeaderBarBanner(state: ProductListViewState, action: ProductListAction): HeaderBarBanner? {
        // A banner without a link is dropped, so an AppBannerReceived whose banner has no link
        // also clears the stored banner.
        return when (action) {
            is AppBannerReceived -> action.appBanner.headerBarBanner?.takeIf { it.link != null }
            else -> state.headerBarBanner
        }
    }

    private fun reduceSearchQuery(state: ProductListViewState, action: ProductListAction): String? {
        // A listing with a null query keeps the previous query, so this path never clears
        // searchQuery.
        return (action as? ProductListing)?.query ?: state.searchQuery
    }

    /**
     * Replaced only by ProductsLoaded, otherwise kept.
     */
    private fun reduceEmptySearchNewProducts(state: ProductListViewState, action: ProductListAction) =
        if (action is ProductsLoaded) action.productsData else state.emptySearchNewProducts

    /**
     * True only for the ProductListing action that reports changed filters, and the next action
     * resets it.
     */
    private fun reduceFiltersChanged(action: ProductListAction) =
        action is ProductListing && action.filtersChanged

    /**
     * ShowError sets the error, LoadingFinished and AppBannerReceived keep it, and every other
     * action clears it, as does ShowError with a null error.
     */
    private fun reduceError(state: ProductListViewState, action: ProductListAction) =
        if (action !is LoadingFinished && action !is AppBannerReceived) (action as? ShowError)?.error
        else state.error

    private fun reducePaginationError(state: ProductListViewState, action: ProductListAction) =
        if (action !is LoadingFinished && action !is AppBannerReceived) (action as? ShowPaginationError)?.error
        else state.paginationError

    /**
     * Only PlpLoadRequested turns loading on. LoadingFinished and AppBannerReceived leave it as it
     * is, and any other action sets it to false.
     */
    private fun reduceLoading(loading: Boolean, action: ProductListAction) =
        when {
            action is PlpLoadRequested -> true
            action !is LoadingFinished && action !is AppBannerReceived -> false
            else -> loading
        }

    private fun reduceFilterTags(state: ProductListViewState, action: ProductListAction): List<ProductFilterTagItem> {
        return (action as? ProductListing)?.filterTags ?: state.filterTags
    }

    private fun isShowPushNotificationPermissionPrompt(action: ProductListAction) =
        action is ShowPushNotificationPermissionPrompt

    /**
     * True only for a ShowError whose error is itself a PlpPageNotFoundException, or a
     * CompositeException with one among its exceptions. A null error gives false.
     */
    private fun isPlpPageNotFound(action: ProductListAction): Boolean {
        if (action !is ShowError) return false
        val error = action.error

        val plpPageNotFound = error as? PlpPageNotFoundException
        if (plpPageNotFound != null) return true

        val compositeException = error as? CompositeException
        if (compositeException != null) {
            return compositeException.exceptions.any { it is PlpPageNotFoundException }
        }
        return false
    }

    private fun isFiltersReset(action: ProductListAction) = action is FiltersReset

}
