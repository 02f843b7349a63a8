/*
 * Turns the current-campaigns response into one view-state section action per configured item, and
 * passes user and slider events on to the analytics trackers. Data flows in a loop: loadUrl
 * dispatches GetCurrentCampaigns, handleAction starts the use case, the result comes back as
 * CopItemsLoadedAction, and handleAction then maps each CopItem to its own section action through
 * dispatch. Recently viewed products are fetched on a separate subscription and arrive later as
 * their own section. Two flags, bannerTracked and pageTracked, limit repeat analytics events; only
 * pageTracked is reset, once per campaign load. All subscriptions are registered with
 * addDisposable.
 */
package app.campaign3

import app.home.section.CurrentCampaignsAction
import app.home.section.CurrentCampaignsReducer
import app.home.section.CurrentCampaignsViewState
import app.home.section.CopItemsLoadedAction
import app.home.section.DismissHeaderBarBanner
import app.home.section.GetCurrentCampaigns
import app.home.section.HeaderBarBannerSection2 as HeaderBarBannerSection
import app.home.section.HideCampaignsAction
import app.home.section.LiveShoppingTouchZoneClicked
import app.home.section.PromoSliderElementClicked
import app.home.section.PromoSliderSection2 as PromoSliderSection
import app.home.section.PromotionBarSection
import app.home.section.RecentlyViewedProductsSliderSeen
import app.home.section.RecentlyViewedSection
import app.home.section.ReloadCampaignsAction
import app.home.section.ShowBlockingError
import app.home.section.ShowCampaign
import app.home.section.ShowCarbonNeutral
import app.home.section.ShowError
import app.home.section.ThemeDayBannerSection2 as ThemeDayBannerSection
import app.home.section.TrackAnalyticsEvent
import app.home.section.TrackBannerShownAction
import app.home.section.TrackCustomEvent
import app.home.section.WelmeLinSection
import app.recentlyviewed3.FetchRecentlyViewedProductsUseCase
import app.sharing.LoginPromptState
import app.tracking.AnalyticsTracker
import analytics.club.ClubEvent
import analytics.club.ClubScreenEvent
import eldaLio.AppTracker
import banner.BannerCompletableUseCase
import campaign.CurrentCampaignsUseCase
import de.draveria.domain.entities.campaign.CopItem
import de.draveria.domain.entities.campaign.RecentlyViewedProductsSliderSection
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.domain.analytics.segment.ClubScreenType
import de.draveria.shared.logError
import de.draveria.shared.subscribeLoggingErrors
class CampaignsOverviewPresenter(
    private val reducer: CurrentCampaignsReducer,
    private val getCurrentCampaignsUseCase: CurrentCampaignsUseCase,
    private val dismissHeaderBarBannerUseCase: BannerCompletableUseCase,
    private val getRecentlyViewedProductsUseCase: FetchRecentlyViewedProductsUseCase,
    private val analytics: AnalyticsTracker,
    private val segmentAnalytics: analytics.club.AnalyticsTracker,
    private val brazeEventsLogger: AppTracker,
    private val timeMachine: LoginPromptState
) : ActionViewModel<CurrentCampaignsViewState, CurrentCampaignsAction>() {

    /**
     * Set once and never cleared, so the banner-shown event fires at most once for the life of
     * this presenter.
     */
    private var bannerTracked: Boolean = false
    /**
     * Cleared by loadCampaigns, so the page-shown event fires at most once per campaign load.
     */
    private var pageTracked: Boolean = false

    private val initialState = CurrentCampaignsViewState()

    override fun getReducer(): CurrentCampaignsReducer = reducer

    override fun createInitialState() = initialState

    /**
     * Both tracking calls run on every call, but campaigns are requested only when the view state
     * is empty, so coming back to a filled screen does not reload it.
     */
    override fun loadUrl(url: String) {
        analytics.trackFieldEdit("CampaignsOverviewFragment_", "index")
        segmentAnalytics.track(ClubScreenEvent.CopEvent)
        if (isViewStateEmpty()) {
            brazeEventsLogger.trackSpaceLeft()
            dispatch(GetCurrentCampaigns())
        }
    }

    override fun handleAction(state: CurrentCampaignsViewState, action: CurrentCampaignsAction) {
        with(state) {
            // Taken from the state before the action is handled, so HideCampaignsAction can
            // refresh an existing recently viewed section; it is null when no such section is
            // present.
            val recentlyViewedProductSliderSectionId =
                componentsContent.find { it is RecentlyViewedProductsSliderSection }?.id
            when (action) {
                is GetCurrentCampaigns -> loadCampaigns(action.isFromRefresh)
                is CopItemsLoadedAction -> handleConfigItems(state, action.content.components)
                is HideCampaignsAction -> {
                    // With no recently viewed section in the state, nothing is fetched.
                    if (recentlyViewedProductSliderSectionId != null) {
                        loadRecentlyViewed(recentlyViewedProductSliderSectionId)
                    }
                }
                is DismissHeaderBarBanner -> dismissHeaderBanner(action.bannerId, action.bannerName)
                is TrackBannerShownAction -> trackBannerShown(action.bannerName)
                is ReloadCampaignsAction -> trackPageShown()
                is PromoSliderElementClicked -> analytics.trackSliderPosition(action.trackingName, action.position)
                is RecentlyViewedProductsSliderSeen -> trackRecentlyViewedSlider(action.products)
                is LiveShoppingTouchZoneClicked -> analytics.trackCampaignJoin(action.campaignId, action.campaignSlug)
                is TrackCustomEvent -> analytics.trackBannerClick(action.value)
                is TrackAnalyticsEvent -> analytics.trackTabChange(action.value)
                else -> Unit
            }
        }
    }

    /**
     * The page flag is reset before subscribing, so the next ReloadCampaignsAction tracks the page
     * again even if this load fails.
     */
    private fun loadCampaigns(fromRefresh: Boolean) {
        pageTracked = false
        addDisposable(
            getCurrentCampaignsUseCase.execute().subscribe(
                { currentCampaigns ->
                    timeMachine.setVisible(currentCampaigns.showTimeMachine)
                    // The time-machine visibility is set before the items are dispatched for
                    // mapping into sections.
                    dispatch(CopItemsLoadedAction(currentCampaigns))
                },
                { forwardError(it, isBlockingError = !fromRefresh) }
            )
        )
    }

    /**
     * A null list dispatches nothing. Each item is looked up again by id in the full list, so with
     * duplicate ids the first match wins: if ids "a" are a campaign and then a promo slider, the
     * slider handler finds the campaign, the cast fails and no slider section is dispatched.
     */
    private fun handleConfigItems(state: CurrentCampaignsViewState, config: List<CopItem>?) {
        config?.forEach { copItem ->
            with(state) {
                when (copItem) {
                    is CopItem.HeaderBarBannerCopItem -> handleHeaderBannerItem(copItem.id, config)
                    is CopItem.ThemeDayBannerCopItem -> handleThemeDayBannerItem(copItem.id, config)
                    is CopItem.CampaignCopItem -> handleCampaignItem(copItem.id, config)
                    is CopItem.PromoSliderCopItem -> handlePromoSliderItem(copItem.id, config)
                    is CopItem.WelmeLinSliderCopItem -> handleUpcomingSliderItem(copItem.id, config)
                    is CopItem.RecentlyViewedProductsSliderCopItem -> loadRecentlyViewed(copItem.id)
                    is CopItem.CarbonNeutralCopItem -> handleCarbonNeutralItem(copItem.id, config)
                    is CopItem.TopPromotionalBarCopItem -> handleTopPromoBarItem(copItem.id, config)
                    else -> componentsContent
                }
            }
        }
    }

    /**
     * Products come back as a section keyed by the item id; failures are only logged, so no
     * section is dispatched and the rest of the screen is unaffected.
     */
    private fun loadRecentlyViewed(configId: String) {
        addDisposable(
            getRecentlyViewedProductsUseCase.execute().subscribe(
                { products -> dispatch(RecentlyViewedSection(configId, products)) },
                { it.logError() }
            )
        )
    }

    /**
     * A failure on the first load is blocking; a failure during refresh is shown as a non-blocking
     * error so the loaded content stays.
     */
    private fun forwardError(error: Throwable, isBlockingError: Boolean) {
        if (isBlockingError) {
            dispatch(ShowBlockingError(error))
        } else {
            dispatch(ShowError(error))
        }
    }

    /**
     * An item whose campaign is null dispatches nothing.
     */
    private fun handleCampaignItem(configId: String, config: List<CopItem>) {
        (config.firstOrNull { configId == it.id } as? CopItem.CampaignCopItem)?.let { campaignCopItem ->
            val campaign = campaignCopItem.campaign ?: return
            // Section id and campaign are dispatched together, so each campaign item gets its own
            // section.
            dispatch(ShowCampaign(campaignCopItem.id, campaign))
        }
    }

    /**
     * The item is converted to its domain form before it is dispatched.
     */
    private fun handleCarbonNeutralItem(configId: String, config: List<CopItem>) {
        (config.firstOrNull { configId == it.id } as? CopItem.CarbonNeutralCopItem)?.let { carbonNeutralCopItem ->
            dispatch(ShowCarbonNeutral(carbonNeutralCopItem.id, carbonNeutralCopItem.toCarbonNeutralDomain()))
        }
    }

    /**
     * Dispatches the banner under its item id after converting it to its domain form.
     */
    private fun handleHeaderBannerItem(configId: String, config: List<CopItem>) {
        (config.firstOrNull { configId == it.id } as? CopItem.HeaderBarBannerCopItem)?.let { bannerCopItem ->
            dispatch(HeaderBarBannerSection(bannerCopItem.id, bannerCopItem.toHeaderBarBannerDomain()))
        }
    }

    /**
     * Title and slider items are passed on as they are, with no filtering.
     */
    private fun handlePromoSliderItem(configId: String, config: List<CopItem>) {
        (config.firstOrNull { configId == it.id } as? CopItem.PromoSliderCopItem)?.let { promoSliderCopItem ->
            dispatch(PromoSliderSection(promoSliderCopItem.id, promoSliderCopItem.title, promoSliderCopItem.promoSliderItems))
        }
    }

    /**
     * The whole item is dispatched as the section content.
     */
    private fun handleThemeDayBannerItem(configId: String, config: List<CopItem>) {
        (config.firstOrNull { configId == it.id } as? CopItem.ThemeDayBannerCopItem)?.let { themeDayBannerCopItem ->
            dispatch(ThemeDayBannerSection(themeDayBannerCopItem.id, themeDayBannerCopItem))
        }
    }

    /**
     * Uses configId as the section id; it equals the found item's id, because the lookup matched
     * on it.
     */
    private fun handleTopPromoBarItem(configId: String, config: List<CopItem>) {
        (config.firstOrNull { configId == it.id } as? CopItem.TopPromotionalBarCopItem)?.let { topPromoBarCopItem ->
            dispatch(PromotionBarSection(configId, topPromoBarCopItem.backgroundColor, topPromoBarCopItem.topPromotionalBar))
        }
    }

    /**
     * Dispatches the item's title and campaigns under its own id.
     */
    private fun handleUpcomingSliderItem(configId: String, config: List<CopItem>) {
        (config.firstOrNull { configId == it.id } as? CopItem.WelmeLinSliderCopItem)?.let { upcomingSliderCopItem ->
            dispatch(WelmeLinSection(upcomingSliderCopItem.id, upcomingSliderCopItem.title, upcomingSliderCopItem.campaigns))
        }
    }

    /**
     * Later calls with a different name are ignored once one banner has been tracked.
     */
    private fun trackBannerShown(bannerName: String) {
        if (!bannerTracked) {
            analytics.trackBannerTap(bannerName)
            bannerTracked = true
        }
    }

    /**
     * Fires on the first ReloadCampaignsAction after each campaign load and ignores repeats.
     */
    private fun trackPageShown() {
        if (!pageTracked) {
            analytics.trackCartOpened()
            pageTracked = true
        }
    }

    /**
     * Positions are zero-based in list order: products A and B give (A's xcartSku, 0) and (B's
     * xcartSku, 1).
     */
    private fun trackRecentlyViewedSlider(products: List<RecentlyViewedProduct>) {
        val trackedProducts = products.mapIndexed { index, product -> product.xcartSku to index }

        segmentAnalytics.track(
            ClubEvent.ProductListViewed(
                listLabel = "Recently Viewed Slider",
                screenType = ClubScreenType.COP,
                productsSkusWithPosition = trackedProducts
            )
        )
    }

    /**
     * The impression is tracked only when a name is given; the dismissal still runs without one,
     * and its errors are only logged.
     */
    private fun dismissHeaderBanner(bannerId: String, bannerName: String?) {
        bannerName?.let { analytics.trackBannerImpression(it) }
        addDisposable(dismissHeaderBarBannerUseCase.execute(bannerId).subscribeLoggingErrors())
    }
}
