/*
 * Immutable snapshot of the add-on product list screen, holding its products, price banner, login
 * redirect flag, error and loading flags, which AddOnReducer rebuilds for each action.
 */
package addons

import app.catalog.PriceDetailsBanner
import app.catalog.Product2
import app.core.mvi.ViewState

data class AddOnProductListViewState(
    val shouldRedirectToLogin: Boolean? = null,
    val addOnProducts: List<Product2> = listOf(),
    val priceDetailsBanner: PriceDetailsBanner? = null,
    val error: Throwable? = null,
    val connectionError: Boolean = false,
    val loading: Boolean = false
) : ViewState {
    companion object Factory {
        fun create(
            addOnProducts: List<Product2> = listOf()
        ): AddOnProductListViewState {
            // Starts in the loading state, with every other field left at its default.
            return AddOnProductListViewState(
                addOnProducts = addOnProducts,
                loading = true
            )
        }
    }
}
