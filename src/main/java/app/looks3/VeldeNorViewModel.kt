/*
 * Drives a look detail screen: loading a URL fetches the look, then the look's slider by its
 * urlKey, and dispatches both together as one update action, while the app banner is fetched
 * alongside. handleAction maps each incoming action to a side effect, mostly analytics calls
 * tagged with currentUrl, which loadVeldeNor sets from the loaded look's name. Every Rx
 * subscription is registered through addDisposable. Results and errors come back as newly
 * dispatched actions, not as direct state changes.
 */
package app.looks3

import analytics.club.AnalyticsTracker as SegmentAnalytics
import analytics.club.ShopAnalyticsEvent
import analytics.club.ShopScreen
import app.analytics2.AnalyticsTracker
import app.catalog.VeldeNor
import app.catalog.LooksSlider
import app.catalog.Product2
import app.config.usecase2.ConfigCompletableUseCase
import app.config.usecase2.ConfigSingleUseCase
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.domain.analytics.segment.ShopScreenType
import de.draveria.shared.logError
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import logging.Logger
import veldenor.BannerTapAction
import veldenor.BannerViewedAction
import veldenor.ClosePreviewAction
import veldenor.DismissBannerAction
import veldenor.DismissErrorAction
import veldenor.LoadLookAction
import veldenor.LoadLookUrlAction
import veldenor.VeldeNorAction
import veldenor.VeldeNorReducer
import veldenor.VeldeNorUseCase
import veldenor.VeldeNorViewState
import veldenor.LookPositionAction
import veldenor.LookProductAction
import veldenor.LookProductTapAction
import veldenor.LookProductViewAction
import veldenor.LooksSliderUseCase
import veldenor.ReloadLookAction
import veldenor.ResetLookAction
import veldenor.ShareLookAction
import veldenor.ShowError as ShowErrorAction
import veldenor.UpdateLookAndSlider as UpdateLookAndSliderAction
import veldenor.AppBannerLoadedAction
import kotlin.Pair

class VeldeNorViewModel(
        private val reducer: VeldeNorReducer,
        private val getVeldeNorUseCase: VeldeNorUseCase,
        private val getLooksSliderUseCase: LooksSliderUseCase,
        private val getAppBannerUseCase: ConfigSingleUseCase,
        private val dismissHeaderBarBannerUseCase: ConfigCompletableUseCase,
        private val analytics: AnalyticsTracker,
        private val segmentAnalytics: SegmentAnalytics
) : ActionViewModel<VeldeNorViewState, VeldeNorAction>() {

    override fun getReducer() = reducer

    override fun createInitialState() = VeldeNorViewState()

    /**
     * Holds the loaded look's name, not the requested URL. It keeps its initial value until
     * loadVeldeNor succeeds, so analytics sent before that carry the initial value.
     */
    var currentUrl: String = ""

    override fun loadUrl(url: String) {
        // Loading runs only while isViewStateEmpty() is true, so repeated calls once state exists
        // do nothing. The two actions start the look fetch and the banner fetch.
        if (isViewStateEmpty()) {
            dispatch(LoadLookUrlAction(url))
            dispatch(ClosePreviewAction)
        }
    }

    /**
     * Routes each action to its side effect. A banner dismissal is skipped entirely when the state
     * has no header banner id.
     */
    override fun handleAction(state: VeldeNorViewState, action: VeldeNorAction) {
        when (action) {
            is LoadLookUrlAction -> loadVeldeNor(action.url)
            is ReloadLookAction -> analytics.trackLookDismiss(currentUrl)
            is DismissErrorAction -> analytics.trackLookShare(currentUrl)
            is LookProductTapAction -> analytics.trackLookProductTap(currentUrl, action.sku)
            is ClosePreviewAction -> loadAppBanner()
            is DismissBannerAction -> state.headerBarBanner?.id?.let { dismissBanner(it, action.name) }
            is BannerViewedAction -> analytics.trackBannerView(action.name)
            is BannerTapAction -> analytics.trackBannerTap(action.name)
            is LookProductAction -> analytics.trackLookProduct(currentUrl, action.sku)
            is ResetLookAction -> analytics.trackLookTap(currentUrl)
            is LookProductViewAction -> analytics.trackLookProductView(currentUrl, action.sku)
            is LookPositionAction -> analytics.trackLookPosition(action.position)
            is LoadLookAction -> analytics.trackSettingsOpen()
            is ShareLookAction -> analytics.trackSearchSubmit()
            is UpdateLookAndSliderAction -> trackProductViews(action.veldeNor.getFilteredProductItems())
            else -> Unit
        }
    }

    private fun dismissBanner(bannerId: String, name: String) {
        analytics.trackBannerClick(name)
        // When the dismissal completes, ClosePreviewAction is dispatched again, which reloads the
        // app banner through loadAppBanner. Failures are only logged.
        addDisposable(dismissHeaderBarBannerUseCase.execute(bannerId).subscribe({ dispatch(ClosePreviewAction) }, ErrorReportingConsumer))
    }

    private fun loadAppBanner() {
        addDisposable(getAppBannerUseCase.execute().subscribe(
                { dispatch(AppBannerLoadedAction(it)) },
                ThrowableLogger
        ))
    }

    private fun loadVeldeNor(url: String) {
        addDisposable(getVeldeNorUseCase.execute(url)
                .flatMap { look ->
                    currentUrl = look.name
                    // currentUrl now holds the look's name, which the tracking calls below and
                    // later actions read.
                    analytics.trackFilterChange("Looks Listing Page", "looksListing")
                    analytics.trackCheckoutComplete()
                    segmentAnalytics.track(ShopScreen.Ldp(currentUrl))
                    // The slider request needs the look's urlKey, so it runs only after the look
                    // arrives. The mapper pairs both into a single emission.
                    getLooksSliderUseCase.execute(look.urlKey).map(LookSliderPairMapper(look))
                }
                .subscribe({ dispatch(UpdateLookAndSliderAction(it.first, it.second)) }, { throwable ->
                    Logger.d(throwable)
                    // A failure in either request lands here, and the screen is told through
                    // ShowError instead of the error propagating.
                    dispatch(ShowErrorAction(throwable))
                })
        )
    }

    private fun trackProductViews(products: List<Product2>) {
        // Positions are one-based: products [A, B] become [(A.sku, 1), (B.sku, 2)].
        val productEntities = products.mapIndexed { index: Int, product: Product2 -> product.sku to index + 1 }

        segmentAnalytics.track(ShopAnalyticsEvent.ProductListViewed(
                "",
                ShopScreenType.LDP,
                productEntities,
                currentUrl,
                ""
        ))
    }

    private object ErrorReportingConsumer: Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.logError()
        }
    }

    private object ThrowableLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) = t.logError()
    }

    /**
     * Captures the look so the slider stream emits it together with the slider as a Pair.
     */
    private class LookSliderPairMapper(private val look: VeldeNor) : Function<LooksSlider, Pair<VeldeNor, LooksSlider>> {
        fun pairWithSlider(slider: LooksSlider): Pair<VeldeNor, LooksSlider> {
            return look to slider
        }

        override fun apply(t: LooksSlider): Pair<VeldeNor, LooksSlider> {
            return pairWithSlider(t)
        }
    }
}
