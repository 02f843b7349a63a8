/*
 * Runs the current-campaigns screen by routing each action in handleAction to a load, a follow-up
 * dispatch or tracking. GetCurrentCampaigns starts the campaigns load, and a successful result
 * comes back as UpdateCurrentCampaignsConfig. That action walks the COP items: WelmeLin and
 * recently viewed items start their own loads, and the other known types are dispatched as Show*
 * actions. Campaign and WelmeLin load failures become ShowError, and every subscription goes to
 * addDisposable. Two flags keep the seen events from being tracked twice, and refreshCampaigns
 * resets only the promo slider flag.
 */
package de.draveria.android.campaign.cop

import de.draveria.domain.analytics.Analytics
import de.draveria.domain.banner.DismissHeaderBarBannerUseCase
import de.draveria.domain.braze.BrazeLogger
import de.draveria.domain.campaign.GetCurrentCampaignsUseCase
import de.draveria.domain.campaign.cop.CurrentCampaignsAction
import de.draveria.domain.campaign.cop.CurrentCampaignsReducer
import de.draveria.domain.campaign.cop.CurrentCampaignsViewState
import de.draveria.domain.campaign.cop.DismissHeaderBarBanner
import de.draveria.domain.campaign.cop.GetCurrentCampaigns
import de.draveria.domain.campaign.cop.HeaderBarBannerSeen
import de.draveria.domain.campaign.cop.PromoSliderElementClicked
import de.draveria.domain.campaign.cop.PromoSliderSeen
import de.draveria.domain.campaign.cop.ShowCampaign
import de.draveria.domain.campaign.cop.ShowError
import de.draveria.domain.campaign.cop.ShowHeaderBarBanner
import de.draveria.domain.campaign.cop.ShowPromoSlider
import de.draveria.domain.campaign.cop.ShowRecentlyViewedProducts
import de.draveria.domain.campaign.cop.ShowThemeDayBanner
import de.draveria.domain.campaign.cop.UpdateCurrentCampaignsConfig
import de.draveria.domain.campaign.cop.UpdateWelmeLin
import de.draveria.domain.entities.campaign.CopItem
import de.draveria.domain.entities.campaign.RecentlyViewedProductsSliderSection
import de.draveria.domain.recentlyviewed.GetRecentlyViewedProductsUseCase
import de.draveria.domain.upcoming.GetWelmeLinUseCase
import de.draveria.shared.base.ActionViewModel as DispatcherViewModel
import de.draveria.shared.domain.base.toDisplayError
import de.draveria.shared.subscribeLoggingErrors as subscribeSilently
import timber.log.Timber

class CurrentCampaignsViewModel(
    private val reducer: CurrentCampaignsReducer,
    private val getCurrentCampaignsUseCase: GetCurrentCampaignsUseCase,
    private val getWelmeLinUseCase: GetWelmeLinUseCase,
    private val dismissHeaderBarBannerUseCase: DismissHeaderBarBannerUseCase,
    private val getRecentlyViewedProductsUseCase: GetRecentlyViewedProductsUseCase,
    private val brazeLogger: BrazeLogger,
    private val analytics: Analytics
) : DispatcherViewModel<CurrentCampaignsViewState, CurrentCampaignsAction>() {

    // Each flag makes sure the related event is tracked only once
    private var headerBarBannerSeen = false
    /**
     * Only refreshCampaigns resets promoSliderSeen, and nothing resets headerBarBannerSeen, so the
     * header banner seen event is tracked at most once per ViewModel instance.
     */
    private var promoSliderSeen = false

    /**
     * Built once when the field is set, so createInitialState hands back the same instance on
     * every call.
     */
    private val initialViewState = CurrentCampaignsViewState()

    override fun createInitialState() = initialViewState
    override fun getReducer() = reducer

    /**
     * The flag is cleared after the reload is dispatched, so the promo slider seen event can be
     * tracked again for the refreshed content.
     */
    fun refreshCampaigns() {
        dispatch(GetCurrentCampaigns)
        promoSliderSeen = false
    }

    override fun handleAction(state: CurrentCampaignsViewState, action: CurrentCampaignsAction) {
        val recentlyViewedSection = state.getComponentsContent()
            .firstOrNull { it is RecentlyViewedProductsSliderSection }
        recentlyViewedSection?.id

        // Show*, ShowError and UpdateWelmeLin actions have no branch here, so they start no work
        // in this method.
        when (action) {
            is GetCurrentCampaigns -> loadCurrentCampaigns()
            is UpdateCurrentCampaignsConfig -> handleCopItems(state, action.campaigns.components)
            is DismissHeaderBarBanner -> dismissHeaderBarBanner(action.bannerId, action.bannerName)
            is HeaderBarBannerSeen -> trackHeaderBarBannerSeen(action.bannerName)
            is PromoSliderSeen -> trackPromoSliderSeen()
            is PromoSliderElementClicked -> analytics.trackPosition(action.trackingName, action.position)
        }
    }

    /**
     * A null list does nothing. Each item is handled in list order, and the dispatch helpers
     * search the whole list by id again, so with duplicate ids the first match wins. For example,
     * two CampaignCopItems with id "a" both dispatch the first one's campaign.
     */
    private fun handleCopItems(state: CurrentCampaignsViewState, campaigns: List<CopItem>?) {
        campaigns?.forEach {
            when (it) {
                is CopItem.WelmeLinSliderCopItem -> loadWelmeLin(it.id)
                is CopItem.RecentlyViewedProductsSliderCopItem -> loadRecentlyViewedProducts(it.id)
                is CopItem.CampaignCopItem -> dispatchCampaignItem(it.id, campaigns)
                is CopItem.ThemeDayBannerCopItem -> dispatchThemeDayBannerItem(it.id, campaigns)
                is CopItem.PromoSliderCopItem -> dispatchPromoSliderItem(it.id, campaigns)
                is CopItem.HeaderBarBannerCopItem -> dispatchHeaderBarBannerItem(it.id, campaigns)
                else -> state.getComponentsContent()
            }
        }
    }

    /**
     * Tracking happens only when a name is present. The use case result is never dispatched back
     * into state.
     */
    private fun dismissHeaderBarBanner(bannerId: String, bannerName: String?) {
        bannerName?.let { analytics.trackZoomIn(it) }
        addDisposable(
            dismissHeaderBarBannerUseCase
                .execute(bannerId)
                .subscribeSilently()
        )
    }

    /**
     * The COP item id is carried into ShowRecentlyViewedProducts so the products are tied to that
     * slider. Failures are only logged at debug level and, unlike the other loads, dispatch no
     * ShowError.
     */
    private fun loadRecentlyViewedProducts(id: String) {
        val recentlyViewedSubscriber =
            getRecentlyViewedProductsUseCase.execute(0).subscribe(
                { recentlyViewedProducts ->
                    dispatch(
                        ShowRecentlyViewedProducts(
                            id,
                            recentlyViewedProducts.products
                        )
                    )
                },
                {
                    Timber.d(it, it.localizedMessage)
                }
            )
        addDisposable(recentlyViewedSubscriber)
    }

    /**
     * On success the whole config is dispatched, which leads back into handleCopItems. On failure
     * the error is turned into a display error and its message is dispatched.
     */
    private fun loadCurrentCampaigns() {
        val currentCampaignsSubscriber =
            getCurrentCampaignsUseCase.execute().subscribe(
                {
                    dispatch(UpdateCurrentCampaignsConfig(it))
                },
                {
                    dispatch(ShowError(it.toDisplayError().localizedMessage))
                }
            )
        addDisposable(currentCampaignsSubscriber)
    }

    /**
     * projectId is passed through to UpdateWelmeLin so the loaded campaigns are linked to the
     * slider item that asked for them.
     */
    private fun loadWelmeLin(projectId: String) {
        val welmeLinSubscriber =
            getWelmeLinUseCase
                .execute()
                .subscribe(
                    {
                        dispatch(
                            UpdateWelmeLin(
                                projectId,
                                it.campaigns
                            )
                        )
                    },
                    {
                        dispatch(ShowError(it.toDisplayError().localizedMessage))
                    }
                )
        addDisposable(welmeLinSubscriber)
    }

    /**
     * The safe cast yields null when the first item with this id has another type, and then
     * nothing is dispatched. For example, in [ThemeDay "x", Campaign "x"] the campaign item
     * matches the ThemeDay first. A null campaign is also skipped.
     */
    private fun dispatchCampaignItem(id: String, components: List<CopItem>?) {
        (components?.firstOrNull { it.id == id } as? CopItem.CampaignCopItem)?.campaign?.run {
            dispatch(ShowCampaign(id, this))
        }
    }

    private fun dispatchThemeDayBannerItem(id: String, components: List<CopItem>?) {
        (components?.firstOrNull { it.id == id } as? CopItem.ThemeDayBannerCopItem)?.let {
            dispatch(ShowThemeDayBanner(id, it))
        }
    }

    private fun dispatchPromoSliderItem(id: String, components: List<CopItem>?) {
        (components?.firstOrNull { it.id == id } as? CopItem.PromoSliderCopItem)?.let {
            dispatch(ShowPromoSlider(id, it.title, it.promoSliderItems))
        }
    }

    /**
     * The item is converted to its header bar banner domain form before it is dispatched.
     */
    private fun dispatchHeaderBarBannerItem(id: String, components: List<CopItem>?) {
        (components?.firstOrNull { it.id == id } as? CopItem.HeaderBarBannerCopItem)?.let {
            dispatch(ShowHeaderBarBanner(id, it.toHeaderBarBannerDomain()))
        }
    }

    /**
     * The url argument is ignored. The brand event is tracked on every call, while the Braze event
     * and the reload happen only when isRefreshNeeded returns true.
     */
    override fun loadUrl(url: String) {
        analytics.trackBrand("CampaignsOverviewFragment_", "index")
        if (isRefreshNeeded()) {
            brazeLogger.logCheckoutStarted()
            refreshCampaigns()
        }
    }

    /**
     * Only the first banner name reported is tracked. Later calls, even with a different name, are
     * ignored.
     */
    private fun trackHeaderBarBannerSeen(bannerName: String) {
        if (!headerBarBannerSeen) {
            analytics.trackQuery(bannerName)
            headerBarBannerSeen = true
        }
    }

    private fun trackPromoSliderSeen() {
        if (!promoSliderSeen) {
            analytics.trackWarning()
            promoSliderSeen = true
        }
    }
}
