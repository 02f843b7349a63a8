/*
 * Loads product details for a detail screen and turns each result into a follow-up action that the
 * reducer folds into ProductDetailsViewState. The public request methods dispatch GetProduct or
 * GetProductByUrl, and handleAction sends those to loaders that subscribe to use cases. A loader
 * dispatches UpdateProductDetails on success, or GoToCop or ShowError on failure. When
 * UpdateProductDetails comes back through handleAction, flags on the state passed with it decide
 * whether to record the product as recently viewed and whether to mark the variants chooser hint.
 * Every subscription is registered through addDisposable.
 */
package de.draveria.android.product

import de.draveria.domain.analytics.Analytics
import de.draveria.domain.campaign.CampaignExpiredException
import de.draveria.domain.campaign.GetCampaignUseCase
import de.draveria.domain.product.GetProduct
import de.draveria.domain.product.GetProductByUrl
import de.draveria.domain.product.GetProductByUrlParam
import de.draveria.domain.product.GetProductByUrlUseCase
import de.draveria.domain.product.GetProductParam
import de.draveria.domain.product.GetProductUseCase
import de.draveria.domain.product.GetRecentlyViewedProducts
import de.draveria.domain.product.GoToCop
import de.draveria.domain.product.MarkAsRecentlyViewed
import de.draveria.domain.product.MarkProductAsRecentlyViewedUseCase
import de.draveria.domain.product.MarkVariantsChooserHintShown
import de.draveria.domain.product.PrefillFromParcel
import de.draveria.domain.product.ProductDetailsAction
import de.draveria.domain.product.ProductDetailsReducer
import de.draveria.domain.product.ProductDetailsViewState
import de.draveria.domain.product.ProductEmptyException
import de.draveria.domain.product.ShareProduct
import de.draveria.domain.product.ShowError
import de.draveria.domain.product.UpdateProductDetails
import de.draveria.domain.recentlyviewed.GetRecentlyViewedProductsUseCase
import de.draveria.domain.toggle.ClubAbTestingManager
import de.draveria.shared.base.ActionViewModel as DispatcherViewModel
import app.core.mvi.unwrapCompositeException as unwrapError

class ProductDetailsViewModel(private val reducer: ProductDetailsReducer,
                              private val getProductUseCase: GetProductUseCase,
                              private val getProductByUrlUseCase: GetProductByUrlUseCase,
                              private val markProductAsRecentlyViewedUseCase: MarkProductAsRecentlyViewedUseCase,
                              getRecentlyViewedProductsUseCase: GetRecentlyViewedProductsUseCase,
                              private val getCampaignUseCase: GetCampaignUseCase,
                              abTestingManager: ClubAbTestingManager,
                              private val analytics: Analytics) : DispatcherViewModel<ProductDetailsViewState, ProductDetailsAction>() {

    /**
     * A single instance, handed out by createInitialState as the starting state.
     */
    private val state = ProductDetailsViewState()


    /**
     * Does nothing unless the state's shouldMarkAsRecentlyViewed flag is set; otherwise it stores
     * the product through the use case and dispatches MarkAsRecentlyViewed only once the store
     * succeeds.
     */
    private fun markAsRecentlyViewed(details: UpdateProductDetails, shouldMark: Boolean) {
        if(!shouldMark) {
            return
        }

        addDisposable(
            markProductAsRecentlyViewedUseCase.execute(details.product).subscribe(
                { dispatch(MarkAsRecentlyViewed) },
                { /*do Nothing */ }
            )
        )
    }

    /**
     * A false flag leads to no dispatch at all, so MarkVariantsChooserHintShown goes out only for
     * a state that already reports the hint as shown.
     */
    private fun markVariantsHintShown(shown: Boolean) {
        if(shown) {
            dispatch(MarkVariantsChooserHintShown)
        }
    }

    /**
     * Tracks the link of the channel keyed "unknown"; if the product, its sharing options, the
     * channel map or that entry is missing, an empty link is tracked instead.
     */
    private fun shareProduct(state: ProductDetailsViewState) {
        analytics.trackProductShare(state.product?.sharingOptions?.channels?.get("unknown")?.link ?: "")
    }

    /**
     * Null campaign slugs are sent to the use case as empty strings. keepExisting is passed
     * through unchanged into UpdateProductDetails so the reducer receives it with the loaded
     * product.
     */
    private fun loadProduct(id: String, campaignSlug: String?, keepExisting: Boolean, campaignWordSlug: String?) {
        addDisposable(
            getProductUseCase.execute(GetProductParam(id, campaignSlug ?: "", campaignWordSlug ?: "")).subscribe(
                { dispatch(UpdateProductDetails(it, keepExisting)) },
                {
                    // The type check below runs on the result of unwrapError, not on the raw
                    // throwable from the stream.
                    val error = it.unwrapError()
                    // An empty product sends the user on through GoToCop; any other error is shown
                    // through ShowError.
                    if (error is ProductEmptyException) {
                        dispatch(GoToCop)
                    } else {
                        dispatch(ShowError(error))
                    }
                }
            )
        )
    }

    /**
     * The campaign is fetched first, and flatMap starts the product-by-URL request only after the
     * campaign emits. If the campaign call fails, the product is never requested and that error
     * goes straight to the error handler below.
     */
    private fun loadProductForCampaign(url: String, campaignSlug: String, campaignWordSlug: String?) {
        addDisposable(
            getCampaignUseCase.execute(campaignSlug to null).flatMap {
                getProductByUrlUseCase.execute(GetProductByUrlParam(url, campaignSlug, campaignWordSlug ?: ""))
            }
                .subscribe({ dispatch(UpdateProductDetails(it)) },
                    {
                        val error = it.unwrapError()
                        // An expired campaign is handled like an empty product, so both lead to
                        // GoToCop rather than an error message.
                        if (error is ProductEmptyException || error is CampaignExpiredException) {
                            dispatch(GoToCop)
                        } else {
                            dispatch(ShowError(error))
                        }
                    }
                )
        )
    }

    override fun getReducer() = reducer

    override fun loadUrl(url: String) {
    }

    /**
     * Returns the same instance on each call.
     */
    override fun createInitialState() = state

    override fun handleAction(state: ProductDetailsViewState, action: ProductDetailsAction) {
        when (action) {
            is GetProduct -> loadProduct(action.id, action.campaignSlug, action.keepExisting, action.campaignWordSlug)
            is GetProductByUrl -> loadProductForCampaign(action.url, action.campaignSlug, action.campaignWordSlug)
            is ShareProduct -> shareProduct(state)
            is UpdateProductDetails -> {
                // Both steps run for every UpdateProductDetails, and each is gated by its own flag
                // on the state passed in.
                markAsRecentlyViewed(action, state.shouldMarkAsRecentlyViewed)
                markVariantsHintShown(state.isVariantsChooserHintShown)
            }
            is GetRecentlyViewedProducts -> {
                handleRecentlyViewedProducts()
            }
        }
    }

    private fun handleRecentlyViewedProducts() {
        // Intentionally does nothing.
    }

    /**
     * When prefilled is false, the parcel's preview is dispatched before the load, so the reducer
     * sees the preview before GetProduct starts the network request.
     */
    fun requestProductFromParcel(product: ProductParcel, campaignSlug: String, campaignWordSlug: String, extra: String?, prefilled: Boolean) {
        if(!prefilled) {
            dispatch(PrefillFromParcel(product.productPreview))
        }
        dispatch(GetProduct(product.id, campaignSlug, campaignWordSlug, false))
    }

    /**
     * Takes the campaign route, where the campaign must load before the product is looked up by
     * URL.
     */
    fun requestProductByUrl(url: String, campaignSlug: String, campaignWordSlug: String) {
        dispatch(GetProductByUrl(url, campaignSlug, campaignWordSlug))
    }
}
