/*
 * Maps each add-on action to a fresh view state: products and banner carry over unless the action
 * replaces them, while the redirect flag, error and loading come only from the current action.
 */
package addons

import app.catalog.PriceDetailsBanner
import app.catalog.Product2
import app.core.mvi.Reducer

class AddOnReducer : Reducer<AddOnProductListViewState, AddOnAction> {

    override fun reduce(
        state: AddOnProductListViewState,
        action: AddOnAction
    ): AddOnProductListViewState {
        // connectionError is never passed here, so every reduction resets it to false.
        return AddOnProductListViewState(
            shouldRedirectToLogin = action.extractShouldRedirectToLogin(),
            addOnProducts = action.selectAddOnProducts(state),
            priceDetailsBanner = action.selectPriceDetailsBanner(state),
            error = action.extractError(),
            loading = action.isOpenUrlAction()
        )
    }

    /**
     * Null for any action other than UpdateShouldRedirectToLogin, so the redirect flag lasts for a
     * single state.
     */
    private fun AddOnAction.extractShouldRedirectToLogin(): Boolean? {
        return (this as? UpdateShouldRedirectToLogin)?.state
    }

    private fun AddOnAction.selectAddOnProducts(state: AddOnProductListViewState): List<Product2> {
        return if (this is ProductsLoadedAction) this.products
        else state.addOnProducts
    }

    private fun AddOnAction.selectPriceDetailsBanner(state: AddOnProductListViewState): PriceDetailsBanner? {
        return if (this is BannerLoadedAction) this.banner.priceDetailsBanner
        else state.priceDetailsBanner
    }

    private fun AddOnAction.extractError(): Throwable? {
        return (this as? ShowError)?.error
    }

    /**
     * Only OpenUrlAction sets loading, so reducing ReloadAction, for example, gives loading false.
     */
    private fun AddOnAction.isOpenUrlAction(): Boolean {
        return this is OpenUrlAction
    }
}
