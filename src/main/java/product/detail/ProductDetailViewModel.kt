/*
 * Drives the product detail screen as an action-based view model: public entry points and async
 * results become ProductAction dispatches, and handleAction reacts to each action using the
 * current ProductDetailsViewState. A product is loaded either by SKU or by campaign followed by
 * product URL, and both success paths dispatch UpdateProductDetails. That action triggers view
 * tracking, optional recently-viewed marking and a selection clear. Rx subscriptions go to
 * addDisposable, and productTracked is the mutable state shared between tracking calls.
 */
package product.detail

import javax.inject.Provider
import analytics.club.ClubEvent
import app.core.mvi.unwrapCompositeException
import app.productdetail.ClearSelectionAction
import app.productdetail.Closed
import app.productdetail.DismissAction
import app.productdetail.GetProduct as GetProductAction
import app.productdetail.GetProductByUrl as GetProductByUrlAction
import app.productdetail.GetProductByUrlParam
import app.productdetail.GetProductByUrlUseCase
import app.productdetail.GetProductParam
import app.productdetail.GetProductUseCase2 as GetProductUseCase
import app.productdetail.RecentlyViewedLoadedAction
import app.productdetail.KeepSelectionAction
import app.productdetail.CampaignSyncUseCase
import app.productdetail.ProductAction
import app.productdetail.ProductDetailsViewState
import app.productdetail.ProductLoadedAction
import app.productdetail.ProductReducer
import app.productdetail.ShowError
import app.productdetail.SizeSelected
import app.productdetail.UpdateProductDetails
import app.recentlyviewed3.FetchRecentlyViewedProductsUseCase as GetRecentlyViewedProductsUseCase
import app.tracking.AnalyticsTracker
import campaign.GetCampaignUseCase
import de.draveria.android.product.ProductParcel
import de.draveria.domain.entities.product.Product
import de.draveria.domain.error.CampaignExpiredException
import de.draveria.domain.error.ProductEmptyException
import de.draveria.shared.base.ActionViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Two different tracker types are injected: analytics records the share link on Closed, and
 * segmentAnalytics receives ClubEvent product views. currencySymbol is read through its Provider
 * on each tracked view.
 */
class ProductDetailViewModel(
    private val reducer: ProductReducer,
    private val getProductUseCase: GetProductUseCase,
    private val getProductByUrlUseCase: GetProductByUrlUseCase,
    private val markProductAsRecentlyViewedUseCase: CampaignSyncUseCase,
    private val getRecentlyViewedProductsUseCase: GetRecentlyViewedProductsUseCase,
    private val getCampaignUseCase: GetCampaignUseCase,
    private val currencySymbol: Provider<String>,
    private val analytics: AnalyticsTracker,
    private val segmentAnalytics: analytics.club.AnalyticsTracker
) : ActionViewModel<ProductDetailsViewState, ProductAction>() {

    /**
     * Lets repeated UpdateProductDetails actions send only one view event; SizeSelected clears it
     * to force another.
     */
    private var productTracked = false

    /**
     * Built once per view model, so createInitialState returns the same instance on every call.
     */
    private val initialState: ProductDetailsViewState = ProductDetailsViewState()

    override fun getReducer() = reducer

    override fun createInitialState() = initialState

    private fun loadProduct(
        fallbackSku: String,
        currentSku: String?,
        campaignSlug: String?,
        newsletterSlug: String?
    ) {
        // A SKU already in state wins over the fallback: with state SKU "A" and action SKU "B",
        // "A" is requested. Null slugs are sent as empty strings.
        val disposable = getProductUseCase
            .execute(
                GetProductParam(
                    sku = currentSku ?: fallbackSku,
                    campaignSlug = campaignSlug.orEmpty(),
                    newsletterSlug = newsletterSlug.orEmpty()
                )
            )
            .subscribe({
                dispatch(UpdateProductDetails(it))
            }, {

                // An empty product dismisses the screen instead of showing an error; every other
                // unwrapped failure goes to ShowError.
                when (val errorToHandle = it.unwrapCompositeException()) {
                    is ProductEmptyException -> dispatch(DismissAction)

                    else -> dispatch(ShowError(errorToHandle))
                }
            })
        addDisposable(disposable)
    }

    private fun loadProductByCampaign(
        productUrl: String,
        campaignSlug: String,
        newsletterSlug: String?
    ) {
        // The campaign is fetched first and its result is not used; the URL lookup starts only
        // after the campaign emits, so a campaign failure skips it and lands in the error branch.
        val disposable = getCampaignUseCase.execute(Pair(campaignSlug, ""))
            .flatMap {
                getProductByUrlUseCase.execute(
                    GetProductByUrlParam(
                        url = productUrl,
                        campaignSlug = campaignSlug,
                        newsletterSlug = newsletterSlug.orEmpty()
                    )
                )
            }
            .subscribe({
                dispatch(UpdateProductDetails(it))
            }, {
                // Here an expired campaign is treated like an empty product and also dismisses.
                when (val errorToHandle = it.unwrapCompositeException()) {
                    is ProductEmptyException,
                    is CampaignExpiredException -> dispatch(DismissAction)

                    else -> dispatch(ShowError(errorToHandle))
                }
            })
        addDisposable(disposable)
    }

    private fun markRecentlyViewed(action: UpdateProductDetails, markAsRecentlyViewed: Boolean) {
        if (!markAsRecentlyViewed) return
        // On success the selection is kept through KeepSelectionAction; failures are dropped by
        // IgnoreErrorConsumer, so marking never shows an error.
        val disposable = markProductAsRecentlyViewedUseCase.execute(action.product)
            .subscribe(::onRecentlyViewedMarked, IgnoreErrorConsumer)
        addDisposable(disposable)
    }

    private fun onRecentlyViewedMarked() {
        dispatch(KeepSelectionAction)
    }

    private fun emitSizeSelected(selectedSku: String?) {
        // Acts only when the state already holds a selected size.
        selectedSku ?: return
        dispatch(ClearSelectionAction)
    }

    // Sends the product view event only once until the flag is reset
    private fun trackProductView(product: Product) {
        if (productTracked) return
        productTracked = true
        // Null fields fall back to defaults: price 0.0, stock 0, supplier config an empty string.
        segmentAnalytics.track(ClubEvent.ProductViewed(
            product.skuSupplierConfig.orEmpty(),
            product.name,
            product.price ?: 0.0F,
            currencySymbol.get(),
            product.availableStock ?: 0,
            product.sku,
            product.variantHash
        ))
    }

    private fun shareProduct(state: ProductDetailsViewState) {
        // Tracks the link of the channel keyed "unknown"; if the product, its sharing options,
        // that channel or its link is missing, an empty string is tracked.
        analytics.trackLinkClick(
            state.product
                ?.sharingOptions
                ?.channels
                ?.get("unknown")?.link.orEmpty()
        )
    }

    fun loadProductParcel(
        product: ProductParcel,
        campaignSlug: String,
        campaignNewsletterSlug: String,
        campaignEndDate: String?,
        isReloading: Boolean

    ) {

        // On a reload the parcel is not pushed into state again; only the fetch below runs.
        if (!isReloading) {
            dispatch(
                ProductLoadedAction(
                    product.toProduct()
                )
            )
        }

        // Requests a load by SKU whether or not this is a reload; loadProduct still prefers a SKU
        // already in state.
        dispatch(
            GetProductAction(
                sku = product.sku,
                campaignSlug = campaignSlug,
                campaignNewsletterSlug = campaignNewsletterSlug,
                false
            )
        )
    }

    fun navigateToProductUrl(
        url: String,
        campaignSlug: String,
        campaignNewsletterSlug: String
    ) {
        // handleAction routes this action to loadProductByCampaign.
        dispatch(GetProductByUrlAction(url, campaignSlug, campaignNewsletterSlug))
    }

    /**
     * No-op here; product URLs are loaded through navigateToProductUrl.
     */
    override fun loadUrl(url: String) = Unit

    override fun handleAction(state: ProductDetailsViewState, action: ProductAction) {
        when (action) {
            is GetProductAction -> loadProduct(
                action.sku,
                state.product?.sku,
                action.campaignSlug,
                action.campaignNewsletterSlug

            )
            is GetProductByUrlAction -> loadProductByCampaign(
                action.url,
                action.campaignSlug,
                action.campaignNewsletterSlug
            )
            is UpdateProductDetails -> {
                // Runs in this order: view tracking, recently-viewed marking, then selection
                // clearing, all reading the state passed in.
                trackProductView(action.product)
                markRecentlyViewed(action, state.shouldMarkAsRecentlyViewed)
                emitSizeSelected(state.selectedSize)
            }
            is ShowError -> return
            is RecentlyViewedLoadedAction -> return
            is SizeSelected -> {
                // Resetting the flag before tracking makes each size selection send a new view
                // event; without a product in state nothing is sent.
                val product = state.product
                if (product != null) {
                    productTracked = false
                    trackProductView(product)
                }
            }

            is Closed -> shareProduct(state)

            DismissAction -> return
            KeepSelectionAction -> return
            ClearSelectionAction -> return
            else -> return
        }
    }

    /**
     * Drops any throwable; it holds no state, so a single object serves every subscription.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {}
    }
}
