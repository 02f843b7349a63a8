/*
 * Shows the campaign overview as a grid of campaign rows, with an app bar and a sticky promotional
 * bar that both follow the list's scroll position. initViews gets the presenter and the home view
 * model from the activity and the router from the application, then feeds the presenter's view
 * state into renderViewState. renderViewState switches the loading and error views, posts the grid
 * update and sets up the promo bar. Row, banner and slider callbacks from the adapter either
 * dispatch actions to the presenter or send URLs and products to the router. The binding exists
 * only between onCreateView and onDestroyView, while the adapter and the footer view outlive view
 * recreation.
 */
package de.draveria.android.campaign.cop

import analytics.club.ClubEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.campaign2.NavigationActions
import app.R
import ui.appbar2.isPastScrollThreshold
import ui.appbar2.syncScrollWithAppBar
import app.home.section.CurrentCampaignsViewState
import app.home.section.DismissHeaderBarBanner
import app.home.section.GetCurrentCampaigns
import app.home.section.HideCampaignsAction
import app.home.section.LiveShoppingTouchZoneClicked
import app.home.section.PromoSliderElementClicked
import app.home.section.RecentlyViewedProductsSliderSeen
import app.home.section.ReloadCampaignsAction
import app.home.section.TrackAnalyticsEvent
import app.home.section.TrackBannerShownAction
import app.home.section.TrackCustomEvent
import app.model.ConnectivityState
import app.ui.binding.PromoListBinding
import de.draveria.android.campaign.CampaignParcel
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.eventbus.EventBusWrapper
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.android.presentation.fragments.ClubBaseFragment
import de.draveria.android.view.CheapestPriceView
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.RecentlyViewedProductsSliderSection
import de.draveria.domain.entities.campaign.TopPromotionalBarSection
import de.draveria.domain.entities.campaign.TopPromotionalBarTab
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.domain.home.navigation.HomeTab
import de.draveria.shared.domain.analytics.segment.ClubScreenType
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.domain.user.User
import de.draveria.shared.locationOnScreen
import de.draveria.shared.screenWidth as getScreenWidth
import de.draveria.shared.view.DraveriaAppBarLayout
import app.deeplink3.Destination
import app.recentlyviewed3.DismissEffect
import app.club2.ErrorCardDelegate
import app.core.mvi.hasNonEmptyString
import app.core.mvi.unwrapCompositeException
import ui.listing.MessageLineBinder
import app.home.HomeViewModel
import app.home.navigation.BottomNavigationItemViewState
import app.home.navigation.NavigateToItem
import app.home.navigation.NoAction
import app.widget.Callback
import user.session.UserSession
import javax.inject.Inject
import app.campaign3.BannerView
import app.campaign3.CampaignItemDecoration
import app.campaign3.CampaignRowAdapter
import app.campaign3.CampaignsOverviewPresenter
import app.campaign3.CampaignsOverviewView
import app.campaign3.CarbonNeutralRowInterface
import app.campaign3.TopPromoBarView
import javax.inject.Provider
import recycler.setupDefaults
import app.ui.SnackbarHelper

class CampaignsOverviewFragment : ClubBaseFragment(), CampaignsOverviewView, BannerView,
    ErrorCardDelegate, CarbonNeutralRowInterface, TopPromoBarView {

    private val campaignPadding by lazy {
        resources.getDimensionPixelSize(R.dimen.campaign_padding)
    }

    private val maxColumns by lazy {
        resources.getInteger(R.integer.number_of_columns_cop)
    }

    /**
     * Screen width minus the grid padding on both sides, split evenly across the columns with
     * integer division; e.g. width 1080, padding 24 and 2 columns gives (1080 - 48) / 2 = 516.
     * Lazy caches the value for the life of this fragment instance.
     */
    private val campaignWidth by lazy {
        (requireActivity().getScreenWidth() - 2 * resources.getDimensionPixelSize(R.dimen.home_grid_item_padding)) / maxColumns
    }

    /**
     * Created only when null in onViewCreated and never cleared in onDestroyView, so the same
     * adapter and its content are attached to each new RecyclerView.
     */
    private var copAdapter: CampaignRowAdapter? = null
    /**
     * Set in onAttach when the host implements Callback, and cleared in onDetach.
     */
    private var callbacks: Callback? = null

    @Inject
    lateinit var liveShoppingTouchZonesEnabled: Provider<Boolean>

    @Inject
    lateinit var campaignFormatter: MessageLineBinder

    @Inject
    lateinit var identityManager: UserSession

    @Inject
    lateinit var isEnrichedOmnibusClubEnabled: Provider<Boolean>

    /**
     * Vertical list offset reported by syncScrollWithAppBar; it is saved in onSaveInstanceState
     * and restored in onViewCreated, where setupAppBar reads it to decide whether the title shows.
     */
    private var listOffsetY: Int = 0
    private var cheapestPriceView: CheapestPriceView? = null

    private lateinit var routerViewModel: RouterViewModel
    private lateinit var campaignViewModel: CampaignsOverviewPresenter
    private lateinit var bottomNavigationItemViewModel: HomeViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if read
     * outside that window.
     */
    private var _binding: PromoListBinding? = null
    val binding: PromoListBinding
        get() = _binding!!

    /**
     * Last section the bar was built from, compared in setupPromotionBannerStickyLayout to skip
     * rebuilding the tabs for an equal section.
     */
    private var promotionBarSection: TopPromotionalBarSection? = null
    private var scrollListener: PromotionBarScrollListener? = null

    override fun showRecentlyViewed(products: List<RecentlyViewedProduct>) {
        campaignViewModel.dispatch(RecentlyViewedProductsSliderSeen(products))
    }

    override fun initViews() {
        // The presenter is scoped to the activity and the router to the application, so both can
        // outlive this fragment's view.
        campaignViewModel = viewModelBuilder.get(viewModelFactory, requireActivity(), CampaignsOverviewPresenter::class.java)
        routerViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity().application as ViewModelStoreOwner,
            RouterViewModel::class.java
        )
        campaignViewModel.loadUrl()
        campaignViewModel.observeViewState().observe(viewLifecycleOwner, ::renderViewState)

        bottomNavigationItemViewModel = viewModelBuilder.get(viewModelFactory, requireActivity(), HomeViewModel::class.java)
        bottomNavigationItemViewModel.observeViewState().observe(viewLifecycleOwner, ::handleHomeTabState)
    }

    /**
     * The attached item becomes the scroll listener's anchor, and detaching clears it. Each attach
     * also sends a label click event.
     */
    override fun onItemAttachedChanged(itemView: View, isAttached: Boolean) {
        scrollListener?.setAnchorView(itemView.takeIf { isAttached })
        if (isAttached) {
            analytics.trackLabelClick("COP top")
        }
    }

    /**
     * Only the first matching gate runs: login when logged out, then the discovery overlay
     * (optional when blockAppOverlay is DISCOVERY_OPTIONAL), then the double opt-in overlay when
     * an email is present. Navigation happens only when none of them match. The overlays are
     * skipped silently if the activity isn't a MainActivity.
     */
    override fun showCampaign(campaign: Campaign) {
        if (!identityManager.isLoggedIn()) {
            routerViewModel.openLoginRegistration(false, Destination.ToCdp(campaign.urlKey))
        } else if (identityManager.user.requiresDiscovery()) {
            (requireActivity() as? MainActivity)?.showDiscoveryOverlay(
                identityManager.user.blockAppOverlay == User.BlockingOverlayType.DISCOVERY_OPTIONAL,
                true
            )
        } else if (identityManager.user.isDoubleOptIn() && identityManager.user.email.hasNonEmptyString()) {
            (requireActivity() as? MainActivity)?.showDoubleOptInOverlay(identityManager.user.email!!)
        } else {
            // Only the parcel, URL key and id are passed; every other argument is null.
            navController.navigate(
                NavigationActions.createCampaignDetails(
                    CampaignParcel.fromCampaign(campaign), null, campaign.urlKey, null, campaign.id, null,
                    null, null, null
                )
            )
        }
    }

    override fun trackBannerName(name: String) {
        campaignViewModel.dispatch(TrackBannerShownAction(name))
    }

    override fun onCarbonNeutralClick(url: String, trackingName: String) {
        routerViewModel.routeUrlWithArgs(url)
        campaignViewModel.dispatch(TrackAnalyticsEvent(trackingName))
    }

    override fun openBannerUrl(url: String, name: String) {
        routerViewModel.routeUrlWithArgs(url)
        analytics.trackBannerDismiss(name)
    }

    override fun refreshContent() {
        loadCampaigns(isFromRefresh = true)
    }

    override fun onProductSelected(product: RecentlyViewedProduct) {
        routerViewModel.openProductBySku(product.sku, product.campaignSlug, DismissEffect)
    }

    override fun onSliderClosed() {
        bottomNavigationItemViewModel.dispatch(NavigateToItem(HomeTab.RVP, true))
    }

    override fun onPromoItemClicked(url: String, trackingName: String, position: Int) {
        campaignViewModel.dispatch(PromoSliderElementClicked(trackingName, position))
        routerViewModel.routeUrlWithArgs(url)
    }

    override fun showTopPromotionalBar(promotionalBarTab: TopPromotionalBarTab) {
        analytics.trackLabelTracking("COP top", promotionalBarTab.trackingName)
        openPromotionalTab(promotionalBarTab)
    }

    override fun onRetry() {
        loadCampaigns()
    }

    /**
     * The header banner is removed from the adapter at once, without waiting for a new view state.
     */
    override fun dismissBanner(id: String, name: String) {
        campaignViewModel.dispatch(DismissHeaderBarBanner(id, name))
        copAdapter?.removeHeaderBanner()
    }

    /**
     * Only the first action of a tab is handled; a tab with no actions does nothing.
     */
    private fun openPromotionalTab(promotionalBarTab: TopPromotionalBarTab) {
        promotionalBarTab.actions.firstOrNull()?.let { routerViewModel.handleTapAction(it) }
    }

    private fun loadCampaigns(isFromRefresh: Boolean = false) {
        campaignViewModel.dispatch(GetCurrentCampaigns(isFromRefresh))
    }

    /**
     * Reacts only when the COP tab is reselected: it either reloads or acknowledges with NoAction,
     * and in both cases scrolls back to the top.
     */
    private fun handleHomeTabState(viewState: BottomNavigationItemViewState) {
        if (viewState.reselectedItem == HomeTab.COP) {
            if (viewState.shouldRefresh) {
                campaignViewModel.dispatch(GetCurrentCampaigns())
            } else {
                bottomNavigationItemViewModel.dispatch(NoAction)
            }
            scrollRecyclerToTop()
        }
    }

    /**
     * The title shows only if the restored offset is already past the scroll threshold. Switching
     * space tracks the click and runs the host's Callback, while tapping the current space scrolls
     * to the top.
     */
    private fun setupAppBar() {
        val showTitle = binding.recyclerView.isPastScrollThreshold(listOffsetY)
        binding.appBarLayout.render(
            DraveriaAppBarLayout.Attributes(
                mode = DraveriaAppBarLayout.Mode.SpaceSwitch(
                    selectedSpace = AppSpace.CLUB,
                    onSpaceSwitch = {
                        segmentAnalytics.track(ClubEvent.SpaceSwitcherClick("Shop", ClubScreenType.COP))
                        (requireActivity() as? Callback)?.run()
                    },
                    onCurrentSpaceClick = {
                        segmentAnalytics.track(ClubEvent.SpaceSwitcherClick("Club-Sales", ClubScreenType.COP))
                        scrollRecyclerToTop()
                    }
                ),
                elevated = false
            )
        )

        binding.appBarLayout.setTitle(getString(R.string.home_tab_title_COP), showTitle, true)
    }

    private fun setupPromotionBannerStickyLayout(section: TopPromotionalBarSection) {
        // An equal section with a live listener means the bar is already set up. onDestroyView
        // nulls scrollListener, so a new view always gets a fresh setup.
        if (promotionBarSection == section && scrollListener != null) {
            return
        }

        promotionBarSection = section

        val promoBar = binding.topPromotionalBar
        promoBar.setTabs(section.backgroundColor, section.tabs, requireActivity().getScreenWidth()) { tab ->
            analytics.trackLabelTracking("COP scrolling", tab.trackingName)
            openPromotionalTab(tab)
        }
        val listener = PromotionBarScrollListener()
        // The old listener is removed first so that two listeners never drive the same bar.
        scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        binding.recyclerView.addOnScrollListener(listener)
        scrollListener = listener

        // Wait for the layout to be measured before setting the translationY
        promoBar.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The global layout listener can fire before the bar is measured. Once it has
                    // a size, the listener is removed, making this one-shot, and the bar is pushed
                    // up by its own height so it starts hidden.
                    if (promoBar.measuredWidth > 0 && promoBar.measuredHeight > 0) {
                        promoBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        promoBar.translationY = -promoBar.height.toFloat()
                    }
                }
            }
        )
    }

    /**
     * Does nothing while the bar is GONE. A negative yDelta, meaning the list scrolled up, is
     * passed as the first argument to animateStickyLayout.
     */
    private fun syncPromotionBarViews(yDelta: Int) {
        val promoBar = binding.topPromotionalBar
        if (promoBar.visibility == View.GONE) return

        promoBar.animateStickyLayout(yDelta < 0, promoBar) {
            analytics.trackLabelClick("COP scrolling")
        }
    }

    private fun scrollRecyclerToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    override fun onRowBound() {
        campaignViewModel.dispatch(ReloadCampaignsAction)
    }

    override fun showEmptyState() {
        bottomNavigationItemViewModel.dispatch(NavigateToItem(HomeTab.RVP, true))
    }

    /**
     * The swipe layout is hidden only for blocking errors, the list is hidden while loading, and
     * non-blocking errors show as a snackbar. The grid update is posted to the RecyclerView so it
     * runs later on the main thread. A null promotion banner leaves any earlier bar setup in
     * place.
     */
    fun renderViewState(viewState: CurrentCampaignsViewState) {
        if (viewState.loading) {
            showLoading2()
        } else {
            hideLoading2()
        }

        swipeRefreshLayout?.apply {
            isVisible = viewState.blockingError == null
        }
        binding.recyclerView.isVisible = !viewState.loading
        showError(viewState.blockingError, binding.includedLayout, analytics)

        viewState.error?.let { error ->
            swipeRefreshLayout?.let { view ->
                SnackbarHelper.showText(view, error.unwrapCompositeException().localizedMessage)
            }
        }

        copAdapter?.setServerTime(viewState.serverTime)

        binding.recyclerView.post {
            updateGridContent(viewState)
        }

        // Handle promotion banner visibility
        viewState.promotionBanner?.let { promoBar ->
            setupPromotionBannerStickyLayout(promoBar)
        }
    }

    /**
     * Removes empty recently-viewed sliders, but only when the first such section is empty; e.g.
     * [A, RVP(empty), B] becomes [A, B], while a list whose first RVP has products passes through
     * unchanged.
     */
    private fun updateGridContent(viewState: CurrentCampaignsViewState) {
        // Hide RVP slider if contains no products
        val content =
            viewState.componentsContent
                .filterIsInstance<RecentlyViewedProductsSliderSection>()
                .firstOrNull()
                ?.takeIf { it.products.isEmpty() }
                ?.let {
                    viewState.componentsContent.filterNot { element ->
                        element is RecentlyViewedProductsSliderSection && element.products.isEmpty()
                    }
                }
                ?: viewState
                    .componentsContent

        copAdapter?.replaceContent(content)

        cheapestPriceView?.let {
            // The footer is dropped when the enriched-omnibus flag is on or the unfiltered content
            // is empty, and otherwise added. The isFooter checks keep it from being added or
            // removed twice.
            if (isEnrichedOmnibusClubEnabled.get() || viewState.componentsContent.isEmpty()) {
                copAdapter?.takeIf { adapter -> adapter.isFooter(it) }?.removeFooter(it)
            } else {
                copAdapter?.takeIf { adapter -> !adapter.isFooter(it) }?.addFooter(it)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        callbacks = context as? Callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the container is not used.
        _binding = PromoListBinding.inflate(inflater)
        loadingIndicator = binding.loadingIndicator
        swipeRefreshLayout = binding.swipeRefreshLayout

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Only the reference is dropped. The next promo bar setup on the new view then adds a
        // fresh listener.
        scrollListener = null
    }

    override fun onDetach() {
        super.onDetach()

        callbacks = null
    }

    override fun showCampaignPosition(campaignPositionPair: Pair<Campaign, Int>) {
        // Only the position from the pair reaches the router; the campaign is ignored.
        routerViewModel.openWelmeLin(campaignPositionPair.second)
    }

    /**
     * Tracks the touch zone click and runs the same login and overlay gates as showCampaign. It
     * then always asks the router to open the live stream, passing an empty string when the
     * campaign has no URL.
     */
    override fun showCampaignDetails(campaign: Campaign) {
        campaignViewModel.dispatch(
            LiveShoppingTouchZoneClicked(
                campaign.id,
                campaign.urlKey
            )
        )
        showCampaign(campaign)
        routerViewModel.openLiveStream(campaign.liveShoppingWebViewUrl ?: "")
    }

    override fun onCarbonNeutralShown(trackingName: String) {
        campaignViewModel.dispatch(TrackCustomEvent(trackingName))
    }

    /**
     * Delivered only while registered on the event bus, that is between onStart and onStop.
     */
    @Suppress("unused")
    fun onEvent(event: ConnectivityState) {
        // Reload campaigns when app switches from offline to online mode
        if (event.isConnected) {
            loadCampaigns()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(LIST_OFFSET_Y_KEY, listOffsetY)
    }

    /** The onStart method is called once the fragment gets visible.  */
    override fun onStart() {
        super.onStart()

        // Registration is paired with unregister in onStop.
        EventBusWrapper.getInstance().register(this)
        campaignViewModel.dispatch(HideCampaignsAction)
    }

    override fun onStop() {
        super.onStop()

        EventBusWrapper.getInstance().unregister(this)

        // Hide loading spinner when refreshing
        swipeRefreshLayout?.run {
            // Clears a refresh spinner left running, so it doesn't stay shown when the fragment
            // comes back.
            if (isRefreshing) {
                isRefreshing = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enablePullToRefresh()

        // The offset has to be restored before setupAppBar and syncScrollWithAppBar, because both
        // read listOffsetY.
        savedInstanceState?.run {
            listOffsetY = getInt(LIST_OFFSET_Y_KEY)
        }

        setupAppBar()

        if (cheapestPriceView == null) {
            cheapestPriceView = CheapestPriceView(requireContext())
        }

        // Create product grid adapter only once
        if (copAdapter == null) {
            copAdapter = CampaignRowAdapter(
                campaignWidth,
                maxColumns,
                this,
                liveShoppingTouchZonesEnabled.get(),
                campaignFormatter,
                isEnrichedOmnibusClubEnabled.get()
            )
        }

        // Each new view gets its own layout manager and decoration, and the shared adapter decides
        // how many of maxColumns each position spans.
        copAdapter?.let { copAdapter ->
            val recyclerView = binding.recyclerView
            val gridLayoutManager = GridLayoutManager(recyclerView.context, maxColumns)

            gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return copAdapter.getSpanSize(position)
                }
            })

            recyclerView.setLayoutManager(gridLayoutManager)
            val itemDecoration = CampaignItemDecoration(campaignPadding, maxColumns)
            recyclerView.addItemDecoration(itemDecoration)
            // Keeps listOffsetY in step with scrolling so that it can be saved and restored.
            recyclerView.syncScrollWithAppBar(binding.appBarLayout, listOffsetY) { listOffsetY = it }
            recyclerView.setAdapter(copAdapter)
            recyclerView.setupDefaults()
        }
    }

    /**
     * Shows the promotional bar once the anchor item has scrolled up to or past the bar's resting
     * position, and otherwise keeps it hidden above.
     */
    inner class PromotionBarScrollListener : RecyclerView.OnScrollListener() {

        private var anchorView: View? = null

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val anchor = anchorView
            val topPromotionalBar = binding.topPromotionalBar
            // Subtracting translationY gives the bar's resting top no matter how far it has slid.
            // With no anchor, contentTop is 0, so the bar counts as on top. For example, barTop
            // 200 and anchor top 150 make isOnTopOfList true.
            val barTop = topPromotionalBar.locationOnScreen()[1] - topPromotionalBar.translationY
            val contentTop = anchor?.locationOnScreen()?.get(1) ?: 0
            val isOnTopOfList = barTop >= contentTop

            // Show or hide the promotional bar
            if ((topPromotionalBar.isVisible) != isOnTopOfList) {
                topPromotionalBar.setPromoBarDisplayed(isOnTopOfList)
                topPromotionalBar.translationY = if (isOnTopOfList) 0f else -topPromotionalBar.height.toFloat()
            }
            topPromotionalBar.isVisible = isOnTopOfList

            // Animates only when the anchor lies fully above the bar, or there is no anchor; e.g.
            // anchor top 100 and height 80 against barTop 200 gives 200 > 180, so the bar
            // animates.
            if (anchor == null || barTop > contentTop + anchor.height) {
                syncPromotionBarViews(dy)
            }
        }

        fun setAnchorView(anchorView: View?) {
            this.anchorView = anchorView
        }
    }

    companion object {
        /**
         * Bundle key under which listOffsetY survives state saving.
         */
        private const val LIST_OFFSET_Y_KEY = "list_offset_y_key"
    }
}
