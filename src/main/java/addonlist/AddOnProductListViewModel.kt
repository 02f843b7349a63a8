/*
 * Drives the add-on product list screen through actions and a reducer. loadUrl or an OpenUrlAction
 * fetches products, a ReloadAction fetches an app banner and a CloseAction checks the user's
 * email. Each fetch is an Rx subscription kept through addDisposable. Its result comes back as a
 * dispatched action (ProductsLoadedAction, ShowErrorAction, BannerLoadedAction or
 * UpdateShouldRedirectToLoginAction) for the reducer to fold into state.
 */
package addonlist

import addons.AddOnAction
import addons.AddOnProductListViewState
import addons.AddOnReducer
import addons.BannerLoadedAction
import addons.CloseAction
import addons.OpenUrlAction
import addons.ProductsLoadedAction
import addons.ReloadAction
import addons.ShowErrorAction
import addons.UpdateShouldRedirectToLoginAction
import analytics.club.AnalyticsTracker
import analytics.club.ShopAnalyticsEvent
import app.catalog.Product2
import app.config.usecase2.ConfigSingleUseCase
import app.productlist.EmptySearchNewProductsUseCase
import bundle.BundleBuilder
import app.user.usecase.GetUserEmailUseCase
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.domain.analytics.segment.ShopScreenType
import de.draveria.shared.logError

class AddOnProductListViewModel(
    private val reducer: AddOnReducer,
    private val getAddonProductsUseCase: EmptySearchNewProductsUseCase,
    private val getAppBannerUseCase: ConfigSingleUseCase,
    private val getUserEmailUseCase: GetUserEmailUseCase,
    private val segmentAnalytics: AnalyticsTracker
) : ActionViewModel<AddOnProductListViewState, AddOnAction>() {
    private val state = AddOnProductListViewState.Factory.create()

    override fun getReducer(): AddOnReducer = reducer

    override fun createInitialState(): AddOnProductListViewState = state

    /**
     * Fetches only while isViewStateEmpty() reports true, so calling it again after products are
     * in state does nothing. OpenUrlAction goes straight to loadProducts and skips this check.
     */
    override fun loadUrl(url: String) {
        if (isViewStateEmpty()) {
            loadProducts(url)
        }
    }

    override fun handleAction(state: AddOnProductListViewState, action: AddOnAction) {
        when (action) {
            is OpenUrlAction -> loadProducts(action.url)
            is ReloadAction -> loadAppBanner()
            is CloseAction -> checkUserEmail()
        }
    }

    private fun loadProducts(url: String) {
        addDisposable(
            getAddonProductsUseCase.execute(Pair(url, true)).subscribe({
                // Analytics is sent before the products reach state. A failed fetch skips tracking
                // and dispatches ShowErrorAction.
                trackCrossSaleProducts(it.products)
                dispatch(ProductsLoadedAction(it.products))
            }, { dispatch(ShowErrorAction(it)) })
        )
    }

    private fun checkUserEmail() {
        addDisposable(
            getUserEmailUseCase.execute()
                .subscribe({
                    // A null or empty email yields true, meaning the close should send the user to
                    // login.
                    dispatch(UpdateShouldRedirectToLoginAction(it.value.isNullOrEmpty()))
                }, ::logError)
        )
    }

    private fun trackCrossSaleProducts(products: List<Product2>) {
        // Positions are 1-based: the first product, at index 0, is reported with position 1.
        val productSkusWithPositions = products.mapIndexed { index, product ->
            BundleBuilder.skuWithPosition(product.sku, index + 1)
        }
        segmentAnalytics.track(
            ShopAnalyticsEvent.ProductListViewed(
                listOrigin = "Cross Sale Recommendation Overlay",
                shopScreenType = ShopScreenType.ADD_ON_PRODUCT,
                productSkusWithPositions = productSkusWithPositions
            )
        )
    }

    /**
     * Banner errors are only logged and no action is dispatched for them.
     */
    private fun loadAppBanner() {
        addDisposable(
            getAppBannerUseCase.execute().subscribe({
                dispatch(BannerLoadedAction(it))
            }, ::logError)
        )
    }
}
