/*
 * Shows the looks listing screen and links it to two view models: one for the list and one for the
 * wishlist. Taps from the header banner, the list adapter and the scroll listener become
 * dispatched actions. Each state the view models emit is rendered back into the recycler, the app
 * bar and snackbars. Filter choices return from the filters screen through a fragment result. A
 * look waiting to be added to the wishlist is kept in two fields and saved with the instance
 * state, so the add can go ahead after a successful login.
 */
package com.callaria.android.looks.list

import analytics.club.ShopScreen
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.Look
import app.catalog.LookBubble
import app.catalog.WelnoTec
import app.catalog.LookFiltersSection
import com.callaria.android.base.ErrorCardHandler
import com.callaria.android.base.ShopDeeplinkFragment
import com.callaria.android.base.ShopDynamicContentAdapter
import com.callaria.android.domain.look.wishlist.LooksPage
import com.callaria.android.domain.navigation.DeeplinkType
import com.callaria.android.looks.filter.WelnoTecParcel
import com.callaria.android.web.login.LoginActivity
import app.binding2.LoadingListBinding3
import de.draveria.shared.view.HeaderBarBannerView
import de.draveria.shared.view.DraveriaAppBarLayout
import javax.inject.Provider
import javax.inject.Inject
import app.slider.events.LookListener
import logging.Logger
import app.looklist.LookListFragmentArgs
import app.looklist.MarginItemDecoration
import app.looks.ClearBubble
import app.looks.ClearWelnoTec
import app.looks.ClearLooks
import app.looks.GetFilteredLookList
import app.looks.GetLooksList
import app.looks.LoadNextLooks
import app.looks.LookBubbleClickAction as LookBubbleClicked
import app.looks.LookListViewState
import app.looks.RetryLooks
import app.looks.SaveLook
import app.looks.ReloadLooks
import app.looks.ResetBubble
import app.looks.ResetFilter
import app.looks.UpdateWelnoTec
import wishlist.WishlistPresenter
import app.widget.EndlessScrollListener
import app.nav.NavigationDirections
import shop.R
import productlist.ContentWidthCalculator
import app.ui.SnackbarHelper
import looks.wishlist.AddLookToWishlist
import looks.wishlist.AddLookToWishlistAfterLogin
import looks.wishlist.LooksWishlistViewState
import looks.wishlist.RefreshLookWishlist
import looks.wishlist.RemoveLookFromWishlist

/**
 * Acts as the adapter's LookListener, and as the error card handler whose onRetry reloads the
 * list.
 */
internal class LookListFragment : ShopDeeplinkFragment(), ErrorCardHandler, LookListener {

    private lateinit var looksViewModel: LookListViewModel
    /**
     * Obtained with the activity as owner in initViews, while looksViewModel is obtained with this
     * fragment as owner.
     */
    private lateinit var looksWishlistViewModel: WishlistPresenter

    /**
     * Valid only between onCreateView and onDestroyView; reading binding outside that window
     * throws from requireNotNull.
     */
    private var _binding: LoadingListBinding3? = null
    val binding: LoadingListBinding3
        get() = requireNotNull(_binding)

    private var adapter: ShopDynamicContentAdapter? = null

    /**
     * Both fields are written only in renderViewState, so they match the most recently rendered
     * list state.
     */
    private var filtersApplied: Boolean = false
    private var filters: List<WelnoTec> = emptyList()

    @Inject
    lateinit var productListRecyclerWidthProvider: ContentWidthCalculator

    @Inject
    lateinit var isEnrichedOmnibusShopEnabled: Provider<Boolean>

    private var endlessScrollListener: EndlessScrollListener<LinearLayoutManager>? = null
    private var headerBanner: HeaderBarBannerView? = null

    private val args by navArgs<LookListFragmentArgs>()

    /**
     * Slug and tracking name of the look the user last tried to add to the wishlist; they are
     * cleared only once the wishlist state reports the look as added.
     */
    private var pendingLookSlug: String? = null
    private var pendingLookTrackingName: String? = null

    /**
     * Registered as a property initializer, so it exists before the fragment is created, which the
     * Activity Result API requires.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onLoginActivityResult(it)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = LoadingListBinding3.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Drops every view-bound reference so the adapter, banner and listener are not kept past the
     * view; the view models and pending fields survive.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        adapter = null
        headerBanner = null
        endlessScrollListener = null
        _binding = null
    }

    /**
     * Runs on every resume, so together with onStart a fresh start refreshes the wishlist twice,
     * first with clearCache and then without.
     */
    override fun onResume() {
        super.onResume()

        looksWishlistViewModel.dispatch(RefreshLookWishlist())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(PENDING_LOOK_WISHLIST_SKU_KEY, pendingLookSlug)
        outState.putString(PENDING_LOOK_WISHLIST_TRACKING_NAME_KEY, pendingLookTrackingName)
    }

    /**
     * When the bundle is null, both pending fields are reset to null.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        pendingLookSlug = savedInstanceState?.getString(PENDING_LOOK_WISHLIST_SKU_KEY)
        pendingLookTrackingName = savedInstanceState?.getString(PENDING_LOOK_WISHLIST_TRACKING_NAME_KEY)
    }

    /**
     * Reloads the looks, then subscribes to the banner clicks, to header attach changes and to
     * load-more events, handing each subscription to addDisposable. The recycler adapter is cast
     * to ShopDynamicContentAdapter, which holds because setupRecyclerView installs one.
     */
    override fun onStart() {
        super.onStart()

        looksViewModel.dispatch(RetryLooks)
        looksWishlistViewModel.dispatch(RefreshLookWishlist(clearCache = true))

        // Skipped when headerBanner is null. An id click uses only the second element of its pair,
        // the tracking name.
        headerBanner?.apply {
            linkClicks()
                    .subscribe { linkAndName ->
                        openDeeplink(linkAndName)
                    }
                    .let { addDisposable(it) }

            idClicks()
                    .subscribe { idAndName ->
                        selectLook(idAndName.second)
                    }
                    .let { addDisposable(it) }

            nameClicks()
                    .subscribe { bubbleName ->
                        trackLookName(bubbleName)
                    }
                    .let { addDisposable(it) }
        }

        (binding.recyclerView.adapter as ShopDynamicContentAdapter).observeHeaderAttached()
                .subscribe { onHeaderAttachedChanged(it) }
                .let { addDisposable(it) }
        // Each load-more event from the scroll listener requests the next page.
        endlessScrollListener?.run {
            loadMoreEvents()
                    .subscribe { looksViewModel.dispatch(LoadNextLooks) }
                    .let { addDisposable(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        registerBackPressedCallback()

        // A result bundle without the parcel is ignored; otherwise the chosen filters are
        // converted back and sent to the list view model.
        setFragmentResultListener(LOOK_FILTER_REQUEST_KEY) { _, bundle ->
            val parcel = bundle.getParcelable<WelnoTecParcel>(LOOK_FILTER_RESULT_KEY)
                    ?: return@setFragmentResultListener
            looksViewModel.dispatch(UpdateWelnoTec(parcel.toWelnoTec()))
        }

        segmentAnalytics.track(ShopScreen.Llp)
    }

    private fun registerBackPressedCallback() {
        // The callback is tied to this fragment's view lifecycle. While a bubble is applied, back
        // clears it and reloads the unfiltered list instead of leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isFiltersApplied()) {
                    looksViewModel.dispatch(ResetBubble)
                    looksViewModel.dispatch(ResetFilter)
                    looksViewModel.dispatch(GetLooksList())
                } else {
                    // Disabling first makes the activity's back dispatch skip this callback, so
                    // the call below goes on to the normal back handling instead of re-entering
                    // here.
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        })
    }

    fun isFiltersApplied(): Boolean = filtersApplied

    /**
     * When neither navigation argument is set, loading starts from loadUrl. Otherwise both are
     * passed as they are, so a room with no style gives GetFilteredLookList(room, null).
     */
    override fun initViews() {
        super.initViews()

        looksViewModel = viewModelBuilder.get(viewModelFactory, this, LookListViewModel::class.java)
        looksViewModel.observeViewState().observe(viewLifecycleOwner) { viewState ->
            renderViewState(viewState)
        }

        val room = args.llpRoom
        val style = args.llpStyle
        if (room == null && style == null) {
            looksViewModel.loadUrl()
        } else {
            looksViewModel.dispatch(GetFilteredLookList(room, style))
        }

        looksWishlistViewModel = viewModelBuilder.get(
                viewModelFactory,
                requireActivity(),
                WishlistPresenter::class.java
        )
        // Null states are skipped; only non-null ones reach renderWishlistState.
        looksWishlistViewModel
                .observeViewState()
                .observe(
                        viewLifecycleOwner,
                        Observer { viewState ->
                            viewState?.let(::renderWishlistState)
                        })
        looksWishlistViewModel.loadUrl()
    }

    private fun setupViews() {
        headerBanner = HeaderBarBannerView(requireContext())

        setupToolbar()
        setupRecyclerView()

        binding.appBarLayout.setTitleHidden(true)
    }

    /**
     * Completes a wishlist add that was interrupted by login. A cancelled login, or a missing slug
     * or tracking name, ends here without any action.
     */
    private fun onLoginActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return

        val slug = pendingLookSlug ?: return
        val trackingName = pendingLookTrackingName ?: return
        looksWishlistViewModel.dispatch(AddLookToWishlistAfterLogin(slug, trackingName))
    }

    private fun selectLook(lookTrackingName: String) {
        looksViewModel.dispatch(ClearBubble)
        analytics.trackLookView(lookTrackingName)
    }

    private fun trackLookName(tabName: String) {
        analytics.trackBannerView(tabName)
    }

    /**
     * The first element of the pair is the URL, routed as an external deeplink; the second is the
     * promotion name sent to analytics.
     */
    private fun openDeeplink(linkAndName: Pair<String, String>) {
        routerViewModel.processUrl(linkAndName.first, deeplinkType = DeeplinkType.EXTERNAL)
        analytics.trackPromotionClick(linkAndName.second)
    }

    /**
     * While the header is attached, the app bar is flat and untitled; once it scrolls away, the
     * bar gains elevation and shows its title.
     */
    private fun onHeaderAttachedChanged(isHeaderAttached: Boolean) {
        updateAppBarElevation(visible = !isHeaderAttached)
        binding.appBarLayout.setTitleHidden(isHeaderAttached, animated = true)
    }

    /**
     * Animates translationZ over 150 ms, from 0 up to the app_bar_elevation dimension or back
     * down.
     */
    private fun updateAppBarElevation(visible: Boolean) {
        val elevation = if (visible) {
            resources.getDimensionPixelSize(R.dimen.app_bar_elevation).toFloat()
        } else {
            0f
        }
        binding
                .appBarLayout
                .animate()
                .translationZ(elevation)
                .setDuration(150)
    }

    private fun setupToolbar() {
        binding.appBarLayout.render(
                DraveriaAppBarLayout.Attributes(
                        DraveriaAppBarLayout.Mode.Icon(
                                iconDrawableRes = R.drawable.ic_arrow_back,
                                title = getString(R.string.looks_title)
                        ),
                        {
                            // The toolbar arrow always clears the filters and leaves the screen,
                            // unlike system back, which first resets an applied bubble.
                            looksViewModel.dispatch(ClearWelnoTec)
                            findNavController().popBackStack()
                        },
                        false
                )
        )
    }

    /**
     * Must run after onCreateView because it reads the binding, and before onStart, which uses the
     * adapter and scroll listener it creates.
     */
    @VisibleForTesting
    fun setupRecyclerView() {
        val recyclerWidthProvider = productListRecyclerWidthProvider

        val omnibusShopEnabled = isEnrichedOmnibusShopEnabled.get()
        adapter = ShopDynamicContentAdapter(this, null, true, true, recyclerWidthProvider, omnibusShopEnabled)
        binding.recyclerView.adapter = adapter

        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        endlessScrollListener = EndlessScrollListener(layoutManager, 5)

        val spacing = resources.getDimensionPixelSize(R.dimen.look_list_item_spacing)
        binding.recyclerView.addItemDecoration(MarginItemDecoration(spacing))
        // The !! is safe only because endlessScrollListener is assigned a few lines above.
        binding.recyclerView.addOnScrollListener(endlessScrollListener!!)
        binding.recyclerView.itemAnimator = LookListItemAnimator().apply {
            supportsChangeAnimations = true
        }

        // The banner is added as the adapter's header, which is what observeHeaderAttached reports
        // on in onStart.
        headerBanner?.also { adapter?.addHeader(it) }
    }

    /**
     * Returning true lets RecyclerView animate a change on the same ViewHolder rather than a
     * separate copy of it.
     */
    private class LookListItemAnimator : DefaultItemAnimator() {
        override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
    }

    @VisibleForTesting
    fun renderViewState(viewState: LookListViewState) {
        binding.loadingIndicator.isVisible = viewState.loading
        binding.progressBar.isVisible = viewState.loadingNext

        // The list is hidden while loading or on error; loading true with no error still hides it.
        binding.recyclerView.isVisible = viewState.error == null && !viewState.loading

        viewState.headerBarBanner?.let { headerBanner?.bindBanner(it) }

        // filters comes from the first LookFiltersSection in the components, or is empty if there
        // is none. For example, a state with no filter section later sends an empty array to the
        // filters screen.
        viewState.listComponents.also {
            adapter?.replaceContent(it)
            // Drives the back callback: a non-null applied bubble makes back reset the filters
            // instead of leaving the screen.
            filtersApplied = viewState.appliedBubble != null
            filters = it
                    .filterIsInstance<LookFiltersSection>()
                    .firstOrNull()
                    ?.allFilters
                    .orEmpty()
        }

        processErrorCard(viewState.error, analytics, binding.headerBinding)
    }

    @VisibleForTesting
    fun renderWishlistState(viewState: LooksWishlistViewState) {
        // Every emitted state with promptLogin set launches the login screen; its result arrives
        // in onLoginActivityResult.
        if (viewState.promptLogin) {
            loginLauncher.launch(Intent(requireContext(), LoginActivity::class.java))
        }
        adapter?.setLooksWishlistSlugs(viewState.looksWishlistSlugs)
        viewState.error?.let { Logger.logError(it) }
        // A confirmed add ends the pending state, so a later login result cannot add the same look
        // again.
        if (viewState.lookAddedToWishlist) {
            pendingLookSlug = null
            pendingLookTrackingName = null

            SnackbarHelper.showFromResource(
                    view = binding.recyclerView,
                    message = R.string.look_added_to_wishlist,
                    actionText = R.string.go_to_wishlist,
                    action = { routerViewModel.openWishlist() }
            )
        }

        // A non-null tracking name means a removal happened; it is reported to analytics with the
        // fixed page name and confirmed by a snackbar.
        viewState.trackingNameOfLookRemovedFromWishlist?.let {
            analytics.trackLooksPageView("Looks Listing Page", it)
            SnackbarHelper.showFromResource(
                    view = binding.recyclerView,
                    message = R.string.look_removed_from_wishlist
            )
        }
    }

    override fun onRetry() {
        looksViewModel.dispatch(GetLooksList())
    }

    override fun onPromotionViewed(promotionName: String) {
        analytics.trackPromoView(promotionName)
    }

    override fun onPromotionDeeplinkClicked(deeplink: String, promotionName: String) {
        analytics.trackPromoClick(promotionName)
        routerViewModel.processUrl(deeplink)
    }

    /**
     * Saves the tracking name before navigating to the detail screen for the look's selfLink.
     */
    override fun onLookItemClicked(look: Look) {
        looksViewModel.dispatch(SaveLook(look.trackingName))

        findNavController().navigate(
                NavigationDirections.ldpAction(look.selfLink)
        )
    }

    /**
     * Stores the look before dispatching, so that if the wishlist state asks for login,
     * onLoginActivityResult can retry with the same slug and tracking name.
     */
    override fun onLookSelected(lookSlug: String, lookTrackingName: String) {
        pendingLookSlug = lookSlug
        pendingLookTrackingName = lookTrackingName
        looksWishlistViewModel.dispatch(
                AddLookToWishlist(
                        lookSlug = lookSlug,
                        lookTrackingName = lookTrackingName,
                        looksPage = LooksPage.LIST
                )
        )
    }

    /**
     * Dispatches a removal from the wishlist and keeps no pending state.
     */
    override fun onLookDeeplinkClicked(lookSlug: String, lookTrackingName: String) {
        looksWishlistViewModel.dispatch(RemoveLookFromWishlist(lookSlug, lookTrackingName))
    }

    /**
     * Passes the current filters to the filters screen as parcels; its answer comes back through
     * the LOOK_FILTER_REQUEST_KEY listener set in onViewCreated.
     */
    override fun onLooksMoreClicked() {
        val welnoTecParcels = filters
                .map { WelnoTecParcel.fromWelnoTec(welnoTec = it) }
                .toTypedArray()
        findNavController().navigate(
                LookListFragmentDirections.actionLlpToFilters(welnoTecParcels)
        )
        // Dispatched after the navigate call, once the filters screen has been requested.
        looksViewModel.dispatch(ClearLooks)
    }

    override fun onLookListRefreshed() {
        looksViewModel.dispatch(ReloadLooks)
    }

    override fun onLookBubbleClicked(lookBubble: LookBubble) {
        looksViewModel.dispatch(LookBubbleClicked(lookBubble))
    }

    /**
     * Bundle and fragment-result keys. The two request and result keys must match those used by
     * the filters screen for the listener to receive its answer.
     */
    companion object {
        private const val PENDING_LOOK_WISHLIST_SKU_KEY = "PENDING_LOOK_WISHLIST_SKU_KEY"
        private const val PENDING_LOOK_WISHLIST_TRACKING_NAME_KEY = "PENDING_LOOK_WISHLIST_TRACKING_NAME_KEY"
        private const val LOOK_FILTER_REQUEST_KEY = "LOOK_FILTER_REQUEST_KEY"
        private const val LOOK_FILTER_RESULT_KEY = "LOOK_FILTER_RESULT_KEY"
    }
}
