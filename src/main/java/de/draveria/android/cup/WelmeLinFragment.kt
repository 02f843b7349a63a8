/*
 * Shows the club's list of upcoming campaigns, with an optional header banner, a top promotion bar
 * kept as a list header plus a sticky copy pinned above the list, and an optional cheapest-price
 * footer. Taps from the adapter, banner, bars and dialogs become intents dispatched to
 * WelmeLinStore. The store's view state comes back through renderViewState, which rebinds every
 * part on each emission. onViewCreated must create the adapter and header views before onStart
 * subscribes to their event streams. The list scroll offset and a pending scroll target from a
 * fragment result live in fields shared by the scroll, app bar and binding code.
 */
package de.draveria.android.cup

import analytics.club.ClubEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.appbar2.isPastScrollThreshold
import ui.appbar2.syncScrollWithAppBar
import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner
import app.club2.ErrorCardDelegate
import app.ui.binding.PromoListBinding
import app.widget.Callback
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.presentation.fragments.ClubBaseFragment
import de.draveria.android.view.CheapestPriceView
import de.draveria.android.view.TopPromotionalBarView
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.TopPromotionalBarSection
import de.draveria.domain.entities.campaign.TopPromotionalBarTab
import de.draveria.domain.home.navigation.HomeTab
import de.draveria.shared.domain.analytics.segment.ClubScreenType
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.locationOnScreen
import de.draveria.shared.screenWidth
import de.draveria.shared.view.HeaderBarBannerView
import de.draveria.shared.view.DraveriaAppBarLayout
import app.core.mvi.unwrapCompositeException
import ui.listing.MessageLineBinder
import config.ConfigWrapper
import app.home.HomeViewModel
import app.base.ui.ShopNavigator
import javax.inject.Inject
import app.ui.SnackbarHelper as Snackbars
import app.home.navigation.BottomNavigationItemViewState
import app.home.navigation.NavigateToItem
import app.home.navigation.NoAction
import app.rating2.NotificationsPromptDialog
import app.base.ui.Refreshable
import javax.inject.Provider
import resources.R
import app.preferences3.AppSettings
import app.sharing.ShareHandler
import upcoming.campaigns.SetSharingCampaign
import upcoming.campaigns.ClearSharingCampaign
import upcoming.campaigns.DismissError
import upcoming.campaigns.DismissHeaderBarBanner
import upcoming.campaigns.GetWelmeLinData
import upcoming.campaigns.TapBanner
import upcoming.campaigns.SetCampaignNotification
import upcoming.campaigns.WelmeLinViewState
import app.welmelin.WelmeLinStore

/**
 * Holds no list data of its own: every visible change, including sharing and notification toasts,
 * is driven by the store's view state.
 */
class WelmeLinFragment : ClubBaseFragment(), ErrorCardDelegate {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: PromoListBinding? = null

    /**
     * Throws if read outside that window; scrollToPosition reads _binding instead, so a posted
     * scroll after the view is gone does nothing.
     */
    val binding: PromoListBinding
        get() = _binding!!

    /**
     * Assigned in initViews from the activity's ViewModel store, so every request from the same
     * activity gets the same instance.
     */
    private lateinit var welmeLinViewModel: WelmeLinStore

    /**
     * Taken from the application cast to ViewModelStoreOwner, so it is scoped to the whole app.
     */
    private lateinit var routerViewModel: RouterViewModel

    /**
     * Set only when the host activity implements ShopNavigator; cleared again in onDetach.
     */
    private var navigationHost: ShopNavigator? = null

    private lateinit var bottomNavigationItemViewModel: HomeViewModel

    /**
     * Slider item index from a fragment result; -1 means nothing is pending, and scrollToPosition
     * resets it to -1 after use.
     */
    private var pendingScrollPosition = -1

    @Inject
    lateinit var campaignFormatter: MessageLineBinder

    @Inject
    lateinit var configWrapper: ConfigWrapper

    @Inject
    lateinit var sharedAppsDataPersistence: AppSettings

    @Inject
    lateinit var sharingManager: ShareHandler

    /**
     * Read once, when the adapter is built in onViewCreated.
     */
    @Inject
    lateinit var isUpcomingNotificationEnabled: Provider<Boolean>

    /**
     * Read when the adapter is built and again on every bindCampaigns, where it decides whether
     * the footer is shown.
     */
    @Inject
    lateinit var isEnrichedOmnibusClubEnabled: Provider<Boolean>

    @Inject
    lateinit var isUpcomingNotificationShowCaseEnabled: Provider<Boolean>

    /**
     * Assigned only if the host is Refreshable, so maybeShowOnboarding checks isInitialized before
     * using it.
     */
    private lateinit var cupOnboardingInterface: Refreshable

    /**
     * Latest offset reported by syncScrollWithAppBar; saved with the instance state and restored
     * in onViewCreated, so the app bar divider and list sync start from the same offset.
     */
    private var listOffsetY: Int = 0

    /**
     * True while the top promotion bar header is attached to the list, as reported by the
     * adapter's attach listener; the scroll listener reads it.
     */
    private var headerAttached: Boolean = false

    /**
     * Created on first use and then reused, so the adapter's isFooter identity check finds the
     * same view on later binds.
     */
    private val cheapestPriceFooter: CheapestPriceView by lazy {
        CheapestPriceView(requireContext())
    }

    private lateinit var welmeLinAdapter: WelmeLinAdapter

    private lateinit var bannerHeader: HeaderBarBannerView

    private lateinit var topPromotionalBarView: TopPromotionalBarView

    /**
     * Built in onViewCreated but registered on the list only while a promotion bar section is
     * bound.
     */
    private var promoBarScrollListener: RecyclerView.OnScrollListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that are not Refreshable leave the onboarding hook unset.
        if (context is Refreshable) {
            cupOnboardingInterface = context
        }
        navigationHost = context as? ShopNavigator
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Hands the base class its loading indicator and refresh layout before the view is
        // returned.
        _binding = PromoListBinding.inflate(inflater, container, false)
        loadingIndicator = binding.loadingIndicator
        swipeRefreshLayout = binding.swipeRefreshLayout
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed hierarchy is not kept alive by the fragment.
        _binding = null
        // onViewCreated creates a fresh listener for each new view.
        promoBarScrollListener = null
    }

    override fun onDetach() {
        super.onDetach()
        navigationHost = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(LIST_OFFSET_Y_KEY, listOffsetY)
    }

    override fun onStart() {
        super.onStart()
        // Clears any sharing campaign left in the state, so coming back to the screen does not
        // open the share sheet again.
        welmeLinViewModel.dispatch(ClearSharingCampaign)
        // Needs welmeLinAdapter and bannerHeader from onViewCreated; each subscription is tracked
        // with addDisposable.
        addDisposable(
            welmeLinAdapter.observeUpcomingNotifications().subscribe { urlAndIsCheckedPair ->
                handleNotificationChange(urlAndIsCheckedPair.first, urlAndIsCheckedPair.second)
            },
        )
        addDisposable(
            welmeLinAdapter.observeUpcomingShares().subscribe { campaign -> onCampaignClick(campaign) },
        )
        // Each banner stream emits a pair or a name that maps to a different intent.
        addDisposable(bannerHeader.linkClicks().subscribe { onBannerLinkTapped(it) })
        addDisposable(bannerHeader.idClicks().subscribe { onBannerIdNameTapped(it) })
        addDisposable(bannerHeader.nameClicks().subscribe { submitName(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            // Restored before setupAppBar and syncScrollWithAppBar read it.
            listOffsetY = savedInstanceState.getInt(LIST_OFFSET_Y_KEY)
        }

        setupAppBar()

        // Another screen reports a selected slider item index; bindCampaigns turns it into a
        // scroll once campaigns exist.
        setFragmentResultListener(SELECTED_SLIDER_ITEM_REQUEST_KEY) { _, bundle ->
            pendingScrollPosition = bundle.getInt(SELECTED_SLIDER_ITEM_EXTRA, -1)
        }

        enablePullToRefresh()

        val hostActivity = activity
        // With no activity, the adapter and header views stay unassigned.
        if (hostActivity != null) {
            bannerHeader = HeaderBarBannerView(hostActivity)
            topPromotionalBarView = TopPromotionalBarView(hostActivity)
            welmeLinAdapter = WelmeLinAdapter(
                isUpcomingNotificationEnabled.get(),
                hostActivity.resources.getBoolean(R.bool.is_large_tablet),
                configWrapper,
                campaignFormatter,
                isEnrichedOmnibusClubEnabled.get(),
            )

            // Registered before the adapter is attached to the list, so the first header attach is
            // reported.
            setupHeaderAttachListener()
        }

        val recycler = binding.recyclerView
        // One campaign a row (the shared list layout names no layout manager).
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = welmeLinAdapter
        // The callback keeps listOffsetY current for saving and for the app bar divider.
        recycler.syncScrollWithAppBar(
            binding.appBarLayout,
            listOffsetY,
        ) { offset -> listOffsetY = offset }

        // Shows the sticky promotion bar once the promotion bar header has scrolled above it
        promoBarScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val stickyBar = binding.topPromotionalBar
                // Subtracting translationY compares the bar's resting slot, not its animated
                // position: on screen at 150 with translationY -50 gives 200.
                val stickyBarTop = stickyBar.locationOnScreen()[1] - stickyBar.translationY
                val headerBarTop = topPromotionalBarView.locationOnScreen()[1]

                // The sticky bar is needed once the header copy's top has scrolled above the
                // sticky slot's top.
                val showStickyBar = stickyBarTop > headerBarTop

                // Translation is reset only when visibility actually changes: a newly shown bar
                // sits in place, a newly hidden one is parked one full height above.
                if ((stickyBar.visibility == View.VISIBLE) != showStickyBar) {
                    stickyBar.setPromoBarDisplayed(showStickyBar)
                    stickyBar.translationY = if (showStickyBar) 0f else -stickyBar.height.toFloat()
                }

                stickyBar.visibility = if (showStickyBar) View.VISIBLE else View.GONE

                // While the header is attached and still overlaps the sticky slot, no animation
                // runs: with stickyBarTop 200, header top 150 and height 100, 200 > 250 fails and
                // the method returns.
                if (headerAttached && !(stickyBarTop > headerBarTop + topPromotionalBarView.height)) {
                    return
                }

                syncPromotionBarViews(dy)
            }
        }
    }

    override fun onConnectivityChanged(isConnected: Boolean) {
        if (isConnected) {
            // A reconnect reloads the list as a normal load, not as a pull to refresh.
            requestCampaigns(isFromRefresh = false)
        }
    }

    override fun refreshContent() {
        // A pull to refresh is the only caller that passes isFromRefresh = true.
        requestCampaigns(isFromRefresh = true)
    }

    override fun onRetry() {
        requestCampaigns(isFromRefresh = false)
    }

    override fun initViews() {
        // Scoped to the activity rather than the fragment, so the store's state survives the view
        // being recreated.
        welmeLinViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity(),
            WelmeLinStore::class.java,
        )
        routerViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity().application as ViewModelStoreOwner,
            RouterViewModel::class.java,
        )
        // Tied to viewLifecycleOwner, so renderViewState only runs while binding is valid.
        welmeLinViewModel.observeViewState().observe(
            viewLifecycleOwner,
        ) { this.renderViewState(it) }
        welmeLinViewModel.loadUrl()

        // Supplies tab reselection events and handles the space switcher's navigation intent.
        bottomNavigationItemViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity(),
            HomeViewModel::class.java,
        )
        bottomNavigationItemViewModel.observeViewState().observe(viewLifecycleOwner) {
            onHomeTabSelected(it)
        }
    }

    /**
     * Order matters: both headers are bound before bindCampaigns, so headerCount already includes
     * them when the pending scroll target is computed.
     */
    fun renderViewState(viewState: WelmeLinViewState) {
        with(viewState) {
            setLoading(loading)
            renderError(this)
            bindHeaderBanner(headerBarBanner)
            bindTopPromotionalBar(topPromotionalBarSection)
            bindCampaigns(campaigns)
            renderCampaigns(this)
            // A null hint shows nothing; true or false picks the on or off message.
            showNotificationToast(notificationEnabledHint)
            shareCampaign(sharingCampaign)
        }
    }

    private fun maybeShowOnboarding() {
        // Runs only if the host is Refreshable and the showcase switch is on.
        if (::cupOnboardingInterface.isInitialized && isUpcomingNotificationShowCaseEnabled.get()) {
            cupOnboardingInterface.refresh()
        }
    }

    private fun requestCampaigns(isFromRefresh: Boolean) {
        welmeLinViewModel.dispatch(GetWelmeLinData(isFromRefresh))
    }

    private fun onBannerIdNameTapped(idAndName: Pair<String, String>) {
        // Dismissal carries the banner's id and name.
        welmeLinViewModel.dispatch(DismissHeaderBarBanner(idAndName.first, idAndName.second))
    }

    private fun onBannerLinkTapped(linkAndName: Pair<String, String>) {
        // The error is dismissed before routing to the banner's link.
        welmeLinViewModel.dispatch(DismissError)
        routerViewModel.routeUrlWithArgs(linkAndName.first)
    }

    private fun renderCampaigns(viewState: WelmeLinViewState) {
        with(viewState) {
            // Onboarding needs no error, a non-empty list, and the showcase switch to be set.
            if (error == null && campaigns.isNotEmpty()) {
                // show onboarding only if there is no error and campaigns are available
                maybeShowOnboarding()
            }
        }
    }

    private fun submitName(name: String) {
        welmeLinViewModel.dispatch(TapBanner(name))
    }

    private fun renderError(viewState: WelmeLinViewState) {
        // A blocking error hides the whole refresh layout and is shown through the base class's
        // error view.
        swipeRefreshLayout?.visibility = if (viewState.blockingError != null) View.GONE else View.VISIBLE
        showError(viewState.blockingError, binding.includedLayout, analytics)

        // A non-blocking error appears as a snackbar with the unwrapped exception's message, once
        // for each state that still carries it.
        viewState.error?.let { throwable ->
            swipeRefreshLayout?.let { layout ->
                Snackbars.showText(layout, throwable.unwrapCompositeException().localizedMessage)
            }
        }
    }

    private fun onHomeTabSelected(viewState: BottomNavigationItemViewState) {
        // Reselecting the CUP tab scrolls to the top; NoAction then resets the reselection so the
        // next emission does not scroll again.
        when (viewState.reselectedItem) {
            HomeTab.CUP -> {
                binding.recyclerView.smoothScrollToPosition(0)
                bottomNavigationItemViewModel.dispatch(NoAction)
            }
            else -> {
                // noop
            }
        }
    }

    private fun showNotificationToast(notificationEnabledHint: Boolean?) {
        notificationEnabledHint?.let {
            context?.let { context ->
                val message = if (it) R.string.cup_on else R.string.cup_off
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // The list is hidden while loading, and the base class's loading indicator takes its
        // place.
        binding.recyclerView.visibility = if (isLoading) View.GONE else View.VISIBLE
        if (isLoading) {
            showLoading2()
        } else {
            hideLoading2()
        }
    }

    private fun bindTopPromotionalBar(topPromotionalBar: TopPromotionalBarSection?) {
        // With no section, the header is hidden and the scroll listener is detached; the header
        // view stays in the adapter.
        topPromotionalBarView.visibility = if (topPromotionalBar != null) View.VISIBLE else View.GONE
        if (topPromotionalBar == null) {
            promoBarScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
            return
        }
        // Prevents the same view being added as a header twice on repeated binds.
        if (!welmeLinAdapter.isHeader(topPromotionalBarView)) {
            welmeLinAdapter.addHeader(topPromotionalBarView)
        }
        // The header copy and the sticky copy get the same tabs and routing and differ only in
        // their analytics label.
        topPromotionalBarView.setTabs(
            topPromotionalBar.backgroundColor,
            topPromotionalBar.tabs,
            requireActivity().screenWidth(),
        ) { promoBarItem ->
            analytics.trackLabelTracking("CUP top", promoBarItem.trackingName)
            openPromoBarTab(promoBarItem)
        }
        val stickyBar = binding.topPromotionalBar
        stickyBar.setTabs(
            topPromotionalBar.backgroundColor,
            topPromotionalBar.tabs,
            requireActivity().screenWidth(),
        ) { promoBarItem ->
            analytics.trackLabelTracking("CUP scrolling", promoBarItem.trackingName)
            openPromoBarTab(promoBarItem)
        }
        // Each bind adds a new listener; each one removes itself after the first layout that has a
        // real size.
        stickyBar.viewTreeObserver.addOnGlobalLayoutListener(
            PromoBarLayoutListener(
                stickyBar,
                stickyBar,
            ),
        )
        // Removing before adding keeps exactly one registration of the scroll listener across
        // repeated binds.
        promoBarScrollListener?.let {
            binding.recyclerView.removeOnScrollListener(it)
            binding.recyclerView.addOnScrollListener(it)
        }
    }

    private fun bindHeaderBanner(headerBarBanner: HeaderBarBanner?) {
        // The banner is added only while the adapter has no header at all; because the banner is
        // bound before the promotion bar, a banner present on the first render ends up first in
        // the list.
        bannerHeader.visibility = if (headerBarBanner != null) View.VISIBLE else View.GONE
        headerBarBanner?.let {
            bannerHeader.bindBanner(headerBarBanner)
            if (welmeLinAdapter.headerCount == 0) {
                welmeLinAdapter.addHeader(bannerHeader)
            }
        }
    }

    private fun openPromoBarTab(promotionalBarTab: TopPromotionalBarTab) {
        // Only the tab's first action is routed; a tab with no actions does nothing.
        promotionalBarTab.actions.firstOrNull()?.let { routerViewModel.handleTapAction(it) }
    }

    private fun handleNotificationChange(urlKey: String, isChecked: Boolean) {
        context?.let { ctx ->
            val isFirstTimeSettingForApp = !sharedAppsDataPersistence.pushPreference
            val isNotificationDisabledOnSystem = !NotificationManagerCompat.from(ctx).areNotificationsEnabled()

            // The prompt appears only when turning a notification on and either the app's push
            // setting or the system's notifications are off. Turning one off always goes
            // straight to the store.
            if ((isFirstTimeSettingForApp || isNotificationDisabledOnSystem) && isChecked) {
                // The dialog's result re-enters this method with the slug and checked state it
                // returns.
                val dialog = NotificationsPromptDialog.newInstance(urlKey, isChecked)
                addDisposable(
                    dialog.getResultObservable().subscribe { event ->
                        handleNotificationChange(event.slug, event.isChecked)
                    },
                )
                dialog.show(
                    childFragmentManager,
                    NotificationsPromptDialog::class.java.canonicalName,
                )
            } else {
                welmeLinViewModel.dispatch(SetCampaignNotification(isChecked, urlKey))
            }
        }
    }

    private fun onCampaignClick(campaign: Campaign) {
        // Sharing goes through the store: it puts the campaign into the state, and renderViewState
        // then calls shareCampaign.
        welmeLinViewModel.dispatch(SetSharingCampaign(campaign))
    }

    private fun shareCampaign(sharingCampaign: Campaign?) {
        // Shares only when the campaign has sharing options, then clears the campaign so the next
        // render does not share again.
        sharingCampaign?.sharingOptions?.let {
            sharingManager.share(requireContext(), it.channels)
            welmeLinViewModel.dispatch(ClearSharingCampaign)
        }
    }

    private fun setupAppBar() {
        // The divider is based on the restored offset, so a recreated screen keeps the same app
        // bar look.
        val showDivider = binding.recyclerView.isPastScrollThreshold(listOffsetY)
        val appBarLayout = binding.appBarLayout
        appBarLayout.render(
            DraveriaAppBarLayout.Attributes(
                DraveriaAppBarLayout.Mode.SpaceSwitch(
                    AppSpace.CLUB,
                    {
                        // The first switcher callback tracks the click and runs the activity's
                        // Callback, if the activity is one.
                        segmentAnalytics.track(ClubEvent.SpaceSwitcherClick("Shop", ClubScreenType.CUP))
                        (requireActivity() as? Callback)?.run()
                    },
                    {
                        segmentAnalytics.track(ClubEvent.SpaceSwitcherClick("Club-Sales", ClubScreenType.CUP))
                        // The second tracks the click and asks the home store to navigate to the
                        // COP tab.
                        bottomNavigationItemViewModel.dispatch(NavigateToItem(HomeTab.COP, true, true))
                    },
                ),
                elevated = false,
            ),
        )
        appBarLayout.setTitle(getString(R.string.club_title), showDivider, true)
    }

    private fun setupHeaderAttachListener() {
        // Attach and detach events for the header copy toggle the sticky copy the other way round.
        welmeLinAdapter.setOnAttachChangedListener { view, attached ->
            if (view == topPromotionalBarView) {
                with(binding.topPromotionalBar) {
                    visibility = if (attached) View.GONE else View.VISIBLE
                    setPromoBarDisplayed(!attached)
                }
                headerAttached = attached
                if (attached) {
                    // Only an attach of the header copy is tracked, not a detach.
                    analytics.trackLabelClick("CUP top")
                }
            }
        }
    }

    private fun syncPromotionBarViews(dy: Int) {
        val stickyBar = binding.topPromotionalBar
        // A hidden sticky bar is never animated.
        if (stickyBar.visibility == View.GONE) {
            return
        }
        // Passes whether the list is scrolling toward its start (negative dy).
        stickyBar.animateStickyLayout(dy < 0, stickyBar) {
            analytics.trackLabelClick("CUP scrolling")
        }
    }

    private fun bindCampaigns(welmeLin: List<Campaign>) {
        welmeLinAdapter.setCampaigns(welmeLin)
        // The footer is shown only when enriched omnibus is off and the list is non-empty;
        // otherwise any footer already added is removed.
        if (!isEnrichedOmnibusClubEnabled.get() && welmeLin.isNotEmpty()) {
            if (!welmeLinAdapter.isFooter(cheapestPriceFooter)) {
                welmeLinAdapter.addFooter(cheapestPriceFooter)
            }
        } else {
            if (welmeLinAdapter.isFooter(cheapestPriceFooter)) {
                welmeLinAdapter.removeFooter(cheapestPriceFooter)
            }
        }
        if (welmeLin.isNotEmpty()) {
            val position = pendingScrollPosition
            if (position > -1) {
                // Slider indexes ignore headers: item 3 with two headers becomes adapter position
                // 5.
                val targetPosition = position + welmeLinAdapter.headerCount
                // Posted so the scroll runs after the adapter update has been processed.
                binding.recyclerView.post { scrollToPosition(targetPosition) }
            }
        }
    }

    private fun scrollToPosition(position: Int) {
        (_binding?.recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            position,
            0,
        )
        // The pending position is consumed even if the view or layout manager was already gone.
        pendingScrollPosition = -1
    }

    /**
     * Waits for the first layout with a real size, then hides a promo bar that is not shown off its
     * top edge.
     */
    private class PromoBarLayoutListener(
        private val view: View,
        private val promoBar: TopPromotionalBarView,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Sizes are zero before the first real layout, so the listener stays registered until
            // both are positive.
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // A sticky bar that is not shown is parked one full height above its slot. A shown
                // bar stays in place.
                if (promoBar.visibility != View.VISIBLE) {
                    promoBar.translationY = -promoBar.height.toFloat()
                }
            }
        }
    }

    private companion object {
        /**
         * Bundle key for listOffsetY; the other two keys are the fragment result request key and
         * the slider index inside that result.
         */
        private const val LIST_OFFSET_Y_KEY = "list_offset_y_key"
        private const val SELECTED_SLIDER_ITEM_REQUEST_KEY = "selected_slider_item_request_key"
        private const val SELECTED_SLIDER_ITEM_EXTRA = "selected_slider_item_extra"
    }
}
