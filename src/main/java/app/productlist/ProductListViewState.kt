/*
 * Immutable snapshot of the product list screen, rebuilt by the reducer on every action. Its
 * defaults describe an empty, idle screen with no errors or banners.
 */
package app.productlist

import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner
import app.catalog.PriceDetailsBanner
import app.catalog.ProductBase
import app.catalog.ProductsData
import app.core.mvi.ViewState

data class ProductListViewState(
    val productsData: ProductsData<ProductBase>? = null,
    val headerBarBanner: HeaderBarBanner? = null,
    val priceDetailsBanner: PriceDetailsBanner? = null,
    val filtersChanged: Boolean = false,
    val error: Throwable? = null,
    val paginationError: Throwable? = null,
    val searchQuery: String? = null,
    val emptySearchNewProductsLoading: Boolean = false,
    val emptySearchNewProducts: EmptySearchNewProducts = EmptySearchNewProducts(),
    val loading: Boolean = false,
    val loadingNext: Boolean = false,
    val shouldRedirectToLogin: Boolean? = null,
    val filterTags: List<ProductFilterTagItem> = emptyList(),
    val showPushNotificationPermissionPrompt: Boolean = false,
    val plpPageNotFound: Boolean = false
) : ViewState {
    companion object {
        /**
         * The starting state differs from the defaults only in that loading is true, so the first
         * render shows progress.
         */
        fun initialState() = ProductListViewState(
            loading = true
        )
    }
}
