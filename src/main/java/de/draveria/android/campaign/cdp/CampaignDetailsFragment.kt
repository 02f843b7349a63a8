/*
 * Shows one campaign's detail page: a standard or rich-content header, a staggered product grid
 * with header and footer views, banners, a header video player and live-shopping calls to action.
 * User actions and lifecycle events become actions dispatched to CampaignViewModel. Its view state
 * comes back through processViewState, the one place that binds the page. Header views are reached
 * through getters that pick the binding matching hasRichContent, so that flag must be current
 * before any of them is read. View-bound objects are created lazily and dropped in onDestroyView,
 * and the sorting dialog answers through fragment results.
 */
package de.draveria.android.campaign.cdp

import analytics.club.ClubEvent
import android.Manifest
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.campaign2.DimenRes
import app.campaign2.DrawableRes
import app.campaign2.NavigationActions
import app.campaign2.R
import app.campaign2.ResourceIdsPrimary
import app.campaign2.ResourceIdsSecondary
import app.campaign2.StringRes
import header.banner.DismissHeaderBannerViewModel
import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.ui.binding.CoordinatorRecyclerBinding
import app.ui.binding.HeaderBinding
import app.ui.binding.HeaderPageBinding
import app.ui.binding.PlayerOverlayBinding
import de.draveria.android.campaign.DeeplinkParcel
import de.draveria.android.campaign.cdp.grid.CdpStaggeredGridLayoutManager
import de.draveria.android.campaign.cdp.richcontent.RichContentAdapter
import de.draveria.android.campaign.slider.CampaignSlider
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.grid.CampaignGridAdapter
import de.draveria.android.hasLongBody
import de.draveria.shared.hide
import de.draveria.android.loadImageSimple
import de.draveria.android.presentation.fragments.ClubBaseFragment
import de.draveria.android.product.ProductParcel
import de.draveria.shared.show
import de.draveria.android.view.CheapestPriceView
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridItem
import de.draveria.domain.entities.campaign.Sorting
import de.draveria.domain.entities.campaign.VimeoVideo
import de.draveria.domain.entities.campaign.VimeoVideoSource
import de.draveria.domain.entities.campaign.ci.Deeplink
import de.draveria.domain.entities.product.Product
import de.draveria.shared.addScrollListener
import de.draveria.shared.animateSizeChange
import de.draveria.shared.domain.analytics.segment.ClubScreenType
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.getFloatResource
import de.draveria.shared.locationOnScreen
import de.draveria.shared.setDebouncedClickListener
import de.draveria.shared.fadeOut
import de.draveria.shared.view.HeaderBarBannerView
import de.draveria.shared.view.DraveriaAppBarLayout
import app.recycler.decor.StaggeredGridSpacingDecoration as GridSpacingItemDecoration
import campaign.args.CampaignDetailsFragmentArgs
import campaign.args.CampaignViewModel
import app.club2.ErrorCardDelegate
import ui.listing.MessageLineBinder
import ui.listing.GridItemListener2
import ui.listing.PaginationScrollListener
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.roundToInt
import app.extensions.isOnline
import de.draveria.android.permission.ClubAppPermission
import app.ui.util.formatMinutesSeconds
import de.draveria.shared.isTablet
import de.draveria.shared.screenWidth
import shop.ShareLauncher as SharingManager
import app.sharing.LoginPromptState
import de.draveria.android.presentation.adapters.ProductCellCalculator.calculateCellHeight
import app.ui.SnackbarHelper
import app.base.ui.ShopNavigator
import app.richcontent.ui.RichContentVideoSpacingDecoration
import app.ui.decoration.CenteredImageSpan
import campaign.BackPressed
import campaign.CampaignDetailsViewState
import campaign.Close
import campaign.ExpiredDismissed
import campaign.GetCampaign
import campaign.LiveShoppingCtaClicked
import campaign.NotificationPermissionDenied
import campaign.NotificationPermissionGranted
import campaign.CampaignClosed
import campaign.ClearProducts
import campaign.SetHeaderAction
import campaign.Refresh
import campaign.RefreshRequested
import campaign.Reset
import campaign.RetryRequested
import campaign.OpenCampaignSlug
import campaign.ShareRequested
import campaign.ShowPrefilledCampaign
import campaign.ShowProgress
import campaign.StopLoading
import campaign.UpdateSorting
import extensions.isNotNullString as isNotNull
import timber.log.Timber
import app.util.ThrottledAction
import player.ExoPlayerConfig
import player.VimeoPlayerInitializer
import player.VimeoVideoPlayer

/**
 * Acts as its own grid item listener, error card delegate and refresh listener, so callbacks from
 * the adapter and the base fragment land in the overrides below.
 */
class CampaignDetailsFragment : ClubBaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    GridItemListener2, ErrorCardDelegate {

    @Inject
    lateinit var campaignFormatter: MessageLineBinder

    @Inject
    lateinit var timeMachine: LoginPromptState

    @Inject
    lateinit var sharingManager: SharingManager

    @Inject
    lateinit var exoPlayerManager: VimeoPlayerInitializer

    @Inject
    lateinit var isEnrichedOmnibusClubEnabled: Provider<Boolean>

    @Inject
    lateinit var liveShoppingTouchZonesEnabled: Provider<Boolean>

    /**
     * Set in onCreateView and cleared in onDestroyView. Reading binding outside that window throws
     * through the !! assertion.
     */
    private var _binding: CoordinatorRecyclerBinding? = null
    val binding: CoordinatorRecyclerBinding
        get() = _binding!!

    /**
     * Kept in step with the bound campaign. The in-header CTA, the floating CTA toggle and
     * onLiveShoppingClick all read it, and the CTA only shows when it is non-null.
     */
    var liveShoppingWebViewUrl: String? = null
        private set

    private var sharedLink: String? = null
    /**
     * Key of the campaign on screen, refreshed from every view state. It is used for reloads, slug
     * tracking, product navigation and the header action.
     */
    var urlKey: String? = null
        private set
    private var endTime: String? = null
    private var campaignId: String? = null
    private var hasRichContent: Boolean = false
    /**
     * Makes sure the theme-day image's grow animation in refreshBanners runs at most once per
     * fragment instance.
     */
    private var bannerLoaded: Boolean = false

    private var layoutManager: CdpStaggeredGridLayoutManager? = null
    private var scrollListener: PaginationScrollListener? = null
    private lateinit var adapter: CampaignGridAdapter
    private lateinit var viewModel: CampaignViewModel
    private lateinit var routerViewModel: RouterViewModel
    private lateinit var bannerViewModel: DismissHeaderBannerViewModel
    /**
     * Mirrors the adapter's grid-visibility stream. When false, the sticky header is shown
     * whatever the scroll position.
     */
    private var headerVisible = true
    /**
     * Stays true until a campaign is bound from the arguments. While true, processViewState builds
     * the header and refreshBanners may animate the theme-day image.
     */
    private var initialLoad = true
    private var contentWidth = 0
    private var columnCount = 0

    /**
     * Screen width divided by the theme-day image ratio resource. For example, a width of 1080 and
     * a ratio of 2.0 give 540 px. It is computed once, on first use.
     */
    private val themeDayHeight by lazy {
        calculateThemeDayHeight()
    }
    /**
     * Cell width after subtracting three grid spacings. For example, a screen of 1080, a spacing
     * of 16 and 2 columns give (1080 - 48) / 2 = 516. columnCount is read on first access, so that
     * access must come after onViewCreated sets it; at 0 the division would throw.
     */
    private val width by lazy { (requireContext().screenWidth() - resources.getDimensionPixelOffset(DimenRes.gridSpacing) * 3) / columnCount }
    /**
     * Derived from width. It is first read when the grid adapter is built in onViewCreated.
     */
    private val height by lazy {
        calculateCellHeight(requireContext(), width)
    }
    private val gridDecoration by lazy {
        GridSpacingItemDecoration(resources.getDimensionPixelOffset(DimenRes.gridSpacing))
    }
    private val richContentAdapter by lazy { RichContentAdapter(exoPlayerManager, this) }
    /**
     * Each of these getters creates its view on first read and caches it in the backing field.
     * onDestroyView clears the fields, so the next view gets fresh instances.
     */
    private var _progressBarFooter: ProgressBar? = null
    private val progressBarFooter: ProgressBar
        get() = _progressBarFooter ?: ProgressBar(requireContext()).also { _progressBarFooter = it }
    private var _sliderFooter: CampaignSlider? = null
    val sliderFooter: CampaignSlider
        get() = _sliderFooter ?: CampaignSlider(requireContext()).also { _sliderFooter = it }
    private var _headerBinding: HeaderBinding? = null
    val headerBinding: HeaderBinding
        get() = _headerBinding ?: inflateCampaignHeader().also { _headerBinding = it }
    private var _richContentHeaderBinding: HeaderPageBinding? = null
    val richContentHeaderBinding: HeaderPageBinding
        get() = _richContentHeaderBinding ?: inflateRichContentHeader().also { _richContentHeaderBinding = it }
    private var _cheapestPriceFooter: CheapestPriceView? = null
    private val cheapestPriceFooter: CheapestPriceView
        get() = _cheapestPriceFooter ?: CheapestPriceView(requireContext()).also { _cheapestPriceFooter = it }

    /**
     * Wraps product navigation in openProductDetail with a 1000 ms window.
     */
    private val clickGuard = ThrottledAction(1000L)
    private val navArgs by navArgs<CampaignDetailsFragmentArgs>()
    /**
     * registerForActivityResult must be called while the fragment is being initialised, which is
     * why this is a property initializer. Results go to onPermissionResult.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        this.onPermissionResult(granted)
    }

    /**
     * The three view models have different scopes: the router lives on the application (the cast
     * requires the Application to be a ViewModelStoreOwner), the banner on the activity and the
     * campaign on this fragment. State is observed with viewLifecycleOwner, so delivery stops when
     * the view is destroyed.
     */
    override fun initViews() {
        routerViewModel =
            viewModelBuilder.get(
                viewModelFactory,
                requireActivity().application as ViewModelStoreOwner,
                RouterViewModel::class.java
            )

        bannerViewModel =
            viewModelBuilder.get(
                viewModelFactory,
                requireActivity(),
                DismissHeaderBannerViewModel::class.java
            )

        viewModel =
            viewModelBuilder.get(
                viewModelFactory,
                this,
                CampaignViewModel::class.java
            )
        viewModel.loadUrl()
        viewModel.observeViewState().observe(viewLifecycleOwner) { viewState ->
            viewState?.let { processViewState(it) }
        }

        // Dispatches the targeted campaign slug only when both a product SKU and a targeted
        // campaign came in the arguments.
        if (navArgs.pdpUrlSku != null && navArgs.targetedCampaign != null) {
            viewModel.dispatch(OpenCampaignSlug(navArgs.targetedCampaign!!))
        }
    }

    /**
     * Empties the grid, resets the player's sources to the two content-infusion video kinds and
     * asks the view model to drop its products.
     */
    override fun refreshContent() {
        adapter.clearItems()
        exoPlayerManager.setSources(VimeoVideoSource.CI_VIDEO_COLLAGE, VimeoVideoSource.CI_VIMEO_VIDEO)
        viewModel.dispatch(ClearProducts)
    }

    override fun onRetry() {
        viewModel.dispatch(RetryRequested)
    }

    override fun onRefresh2() {
        onRefresh()
    }

    fun onReloadRequested() {
        onRefresh()
    }

    override fun onBack() {
        viewModel.dispatch(BackPressed)
    }

    fun onReloadClicked() {
        viewModel.dispatch(RefreshRequested)
    }

    override fun hideLoading() {
        viewModel.dispatch(StopLoading)
    }

    override fun showLoading() {
        viewModel.dispatch(ShowProgress)
    }

    /**
     * showError and showMessage open the same overlay dialog. They differ only in the action
     * dispatched afterwards.
     */
    override fun showError(title: String?, copy: String?) {
        navigateToDeeplinkDialog(title, copy, null)
        viewModel.dispatch(Close)
    }

    override fun showMessage(title: String?, copy: String?) {
        navigateToDeeplinkDialog(title, copy, null)
        viewModel.dispatch(ExpiredDismissed)
    }

    override fun showDeeplinkDialog(title: String?, copy: String?, deeplink: Deeplink?) {
        navigateToDeeplinkDialog(title, copy, deeplink)
    }

    override fun onSlideshowDisplayed() {
        analytics.trackFavoritesOpened()
    }

    /**
     * The steps run in a set order. columnCount and the layout manager come before the scroll
     * listener and the adapter, because the adapter reads the lazy height, which needs
     * columnCount. The recycler is fully wired before any campaign is dispatched, so the first
     * view state finds the adapter ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAppBar()
        enablePullToRefresh()

        val campaign = navArgs.campaign?.toCampaign()
        val headerBanner = navArgs.headerBarBanner?.toModel()
        // A campaign handed in through the arguments fixes the header type and live-shopping URL
        // before the first view state arrives.
        hasRichContent = !campaign?.richContent.isNullOrEmpty()
        liveShoppingWebViewUrl = campaign?.liveShoppingWebViewUrl

        urlKey = navArgs.targetedCampaign
        sharedLink = navArgs.campaignSlug
        campaignId = navArgs.campaignId

        columnCount = resources.getInteger(ResourceIdsSecondary.cdpSpanCount)
        layoutManager = CdpStaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL)

        scrollListener =
            PaginationScrollListener(
                requireNotNull(layoutManager),
                resources.getInteger(ResourceIdsSecondary.cdpLoadMoreThreshold)
            )

        // On tablets the content takes a share of the screen, for example 2000 × 0.8 = 1600 px. On
        // phones it is the full screen width.
        val contentWidthPercent = resources.getFloatResource(DimenRes.tabletContentWidthRatio)
        contentWidth = when {
            requireContext().isTablet() -> (requireContext().screenWidth() * contentWidthPercent).toInt()
            else -> requireContext().screenWidth()
        }

        columnCount = resources.getInteger(ResourceIdsSecondary.cdpSpanCount)
        adapter = CampaignGridAdapter(
            this@CampaignDetailsFragment,
            requireContext().isTablet(),
            columnCount,
            requireContext().screenWidth() / columnCount,
            height,
            resources.getDimension(DimenRes.productInfoHeight).roundToInt(),
            this@CampaignDetailsFragment,
            exoPlayerManager,
            timeMachine,
            isEnrichedOmnibusClubEnabled.get()
        )

        with(binding.recyclerView) {
            setHasFixedSize(true)
            addOnScrollListener(requireScrollListener())
            setupScrollTracking()

            // Prefetch is turned off on the fragment's own layout manager before that manager is
            // attached. Item animations are disabled.
            this@CampaignDetailsFragment.layoutManager?.isItemPrefetchEnabled = false
            layoutManager = this@CampaignDetailsFragment.layoutManager
            itemAnimator = null
            adapter = this@CampaignDetailsFragment.adapter
            addItemDecoration(gridDecoration)
            // The progress bar footer is added once here. processViewState only toggles its
            // visibility from loadingNext.
            this@CampaignDetailsFragment.adapter.addFooter(progressBarFooter)
        }

        // With a campaign from the arguments, initialLoad is cleared first so processViewState
        // does not build the header a second time, and the header is built directly. Without one,
        // requestCampaign loads it and the first view state builds the header.
        if (campaign != null) {
            initialLoad = false
            viewModel.dispatch(ShowPrefilledCampaign(campaign, headerBanner))
            initHeader()
        } else {
            requestCampaign()
        }

        val offlineBanner = binding.toolbarSection.root
        offlineBanner.setOnClickListener {
            offlineBanner.hide()
        }

        binding.includedLayout.root.setOnClickListener {
            // Consumes clicks so they don't reach the views below the error card.
        }

        setupLiveStreamCtaButtons()

        // Runs only when the fragment is recreated with saved state.
        savedInstanceState?.let {
            analytics.trackPageLoad()
            adapter.restoreState()
        }

        // The keys match CampaignDetailsSortingDialog.Event. A bundle value that is not a Sorting
        // is ignored.
        setFragmentResultListener("dialog_sorting") { _, bundle ->
            bundle.getSerializable("selected_sorting")
                ?.let { it as? Sorting }
                ?.let { viewModel.dispatch(UpdateSorting(it)) }
        }

        setFragmentResultListener("dialog_dismissed") { _, _ ->
            viewModel.dispatch(Reset)
        }

        setupScrollListeners()
    }

    private fun setupAppBar() {
        binding.appBarLayout.render(
            DraveriaAppBarLayout.Attributes(
                mode = DraveriaAppBarLayout.Mode.SpaceSwitch(
                    selectedSpace = AppSpace.CLUB,
                    onSpaceSwitch = {
                        segmentAnalytics.track(ClubEvent.SpaceSwitcherClick("Shop", ClubScreenType.CDP))
                        (requireActivity() as? ShopNavigator)?.switchToShop(requireContext())
                    },
                    onCurrentSpaceClick = {
                        segmentAnalytics.track(ClubEvent.SpaceSwitcherClick("Club-Sales", ClubScreenType.CDP))
                        navController.popBackStack(ResourceIdsPrimary.clubOverviewFragment, false)
                    },
                    withBackButton = true
                ),
                onIconClickListener = {
                    navController.popBackStack()
                },
                elevated = false
            )
        )
    }

    private fun calculateThemeDayHeight(): Int {
        return (requireContext().screenWidth().toFloat() / resources.getFloatResource(DimenRes.themeDayImageRatio)).toInt()
    }

    /**
     * A one-shot listener. The first scroll-state change that happens while urlKey is known tracks
     * the slug and removes the listener. While urlKey is null, the listener stays registered and
     * tries again on the next change.
     */
    private fun setupScrollTracking() {
        with(binding.recyclerView) {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val currentUrlKey = urlKey ?: return
                    analytics.trackCampaignSlug(currentUrlKey)

                    binding.recyclerView.removeOnScrollListener(this)
                }
            })
        }
    }

    private fun setupScrollListeners() {
        // Hides the sticky header before the first frame, so it never shows over the full header
        // at the start.
        binding.root.doOnPreDraw {
            binding.stickyHeader.setInvisible(true)
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                with(binding.stickyHeader) {
                    val header = contentRootView
                    // The sticky header shows once its top on screen is below the bottom of the
                    // header content, or whenever the grid reports itself hidden. For example, a
                    // sticky top at 200 and a header at -300 with height 400 (bottom 100) give 200
                    // > 100, so it shows.
                    val displayStickyHeader =
                        locationOnScreen()[1] > header.locationOnScreen()[1] + header.height || !headerVisible

                    // Visibility is only set when the wanted state differs from the current one.
                    if ((visibility == View.VISIBLE) != displayStickyHeader) {
                        setInvisible(!displayStickyHeader)
                    }

                    if (displayStickyHeader) {
                        updateStickyHeader(dy)
                    }
                }
            }
        })
    }

    private fun navigateToDeeplinkDialog(title: String?, copy: String?, deeplink: Deeplink?) {
        navController.navigate(
            NavigationActions.createAdditionalInfoOverlay(
                title = title,
                copy = copy,
                deeplink = DeeplinkParcel.fromDeeplink(deeplink)
            )
        )
    }

    /**
     * NavController throws IllegalArgumentException for an action unknown to the current
     * destination. The check navigates only while this fragment is current, and does nothing when
     * something else, such as a dialog, is on top.
     */
    private fun navigateToSortingDialog(sorting: Sorting) {
        navController.currentDestination
            ?.takeIf { it.id == ResourceIdsPrimary.campaignDetailsFragment }
            ?.let {
                val directions = CampaignDetailsFragmentDirections.toCampaignDetailsSortingDialog(sorting)
                navController.navigate(directions)
            }
    }

    /**
     * In floating mode the in-header CTA turns INVISIBLE, which keeps its layout space, so the
     * ctaContainer.y read in setupLiveStreamCtaButtons stays put. The filter bar carrying the live
     * badge is shown instead.
     */
    private fun updateFloatingCta(showCtaAsFloating: Boolean) {
        if (showCtaAsFloating) {
            ctaContainer.visibility = View.INVISIBLE
            binding.filterBar.root.visibility = View.VISIBLE
        } else {
            ctaContainer.visibility = View.VISIBLE
            binding.filterBar.root.visibility = View.GONE
        }
    }

    private fun updateStickyHeader(dy: Int) {
        with(binding.stickyHeader) {
            if (visibility == View.INVISIBLE) return

            // A negative dy means the list moved back toward its top. In that case true is passed
            // to the sticky header.
            val scrollState = dy < 0
            updateForScroll(scrollState)
        }
    }

    /**
     * A null URL is routed as an empty string.
     */
    override fun openUrl(url: String?) {
        routerViewModel.routeUrlWithArgs(url.orEmpty())
    }

    private fun isVimeoVideo(type: String): Boolean {
        return type == "ci_vimeo_video"
    }

    /**
     * Products open the detail screen. Every other item must carry ContentInfusion content, or the
     * casts throw. Vimeo video cells ignore the click here.
     */
    override fun onGridItemClicked(
        item: GridItem,
        image: ImageView,
        name: View,
        background: View
    ) {
        if (item.isProduct()) {
            val product = item.content as Product
            openProductDetail(product)
        } else {
            if (isVimeoVideo(item.contentType)) {
                return
            }
            val title = (item.content as ContentInfusion).headline?.text
            val copy = (item.content as ContentInfusion).body?.text
            val copyExtra = (item.content as ContentInfusion).additionalText?.text

            val deeplink = (item.content as ContentInfusion).deeplink
            val withTestimonial: Boolean =
                (item.content as ContentInfusion).testimonial

            // Combines body and extra text. For example, "A" and "B" give "A (B)", blank body with
            // "B" gives "B", and both blank give "".
            val constructedCopy = when (copy.isNullOrBlank() && copyExtra.isNullOrBlank()) {
                true -> ""
                else -> when (copy.isNullOrBlank()) {
                    true -> copyExtra
                    else -> if (copyExtra.isNullOrBlank()) copy else "$copy ($copyExtra)"
                }
            }

            when (item.contentType) {
                "ci_image" -> {
                    // A plain image cell only reacts when it has a deeplink, which is routed like
                    // any URL.
                    if (deeplink == null) {
                        return
                    } else {
                        openUrl(deeplink.value)
                    }
                }
                "ci_image_and_text",
                "ci_collage",
                "ci_text" -> when {
                    (requireContext().isTablet() && withTestimonial) -> {
                        // On tablets a testimonial keeps the headline as the title and shows the
                        // combined text as the body.
                        navigateToDeeplinkDialog(
                            title = title,
                            copy = constructedCopy,
                            deeplink = deeplink
                        )
                    }
                    withTestimonial -> {
                        // On phones a testimonial swaps the two, so the combined text becomes the
                        // dialog title.
                        navigateToDeeplinkDialog(
                            title = constructedCopy,
                            copy = title,
                            deeplink = deeplink
                        )
                    }
                    else -> {
                        navigateToDeeplinkDialog(
                            title = title,
                            copy = copy,
                            deeplink = deeplink
                        )
                    }
                }
                "ci_editorial_text" -> if ((item.content as ContentInfusion).hasLongBody(requireContext().isTablet())) {
                    navigateToDeeplinkDialog(
                        title = title,
                        copy = copy,
                        deeplink = deeplink
                    )
                }
            }
        }
    }

    private fun onLiveShoppingClick() {
        // A missing campaign id, URL key or stream URL is sent as an empty string.
        viewModel.dispatch(LiveShoppingCtaClicked(campaignId.orEmpty(), urlKey.orEmpty()))
        routerViewModel.openLiveStream(liveShoppingWebViewUrl.orEmpty())
    }

    private fun setupLiveStreamCtaButtons() {
        // Only when a live-shopping URL is set, the value from the scroll callback is compared
        // with the CTA's y plus an offset. For example, a y of 600 and an offset of 48 switch to
        // the floating CTA once the value reaches 648.
        binding.recyclerView.addScrollListener {
            if (liveShoppingWebViewUrl.isNotNull()) {
                val offset = ctaContainer.y + resources.getDimensionPixelSize(DimenRes.liveStreamCtaOffset)
                updateFloatingCta(it >= offset)
            }
        }
        binding.filterBar.liveBadge.setDebouncedClickListener {
            onLiveShoppingClick()
        }
    }

    /**
     * A header count of 1 means a header is already present, and the early return prevents a
     * second one. With clearHeader true, the old header is removed first so the other header type
     * can be added. The type follows hasRichContent, and headerRoot returns the matching root.
     */
    private fun initHeader(clearHeader: Boolean = false) {
        if (clearHeader) {
            adapter.clearHeaders()
        }

        if (adapter.headerCount == 1) {
            return
        }

        if (hasRichContent) {
            initRichContentHeader()
        } else {
            resizeHeaderForPhone()
        }

        adapter.addHeader(headerRoot)

        // The promotion line dispatches SetHeaderAction with the current urlKey. It does nothing
        // while urlKey is null.
        xmasTextContainer.setDebouncedClickListener {
            urlKey?.let {
                viewModel.dispatch(SetHeaderAction(it))
            }
        }
    }

    private fun resizeHeaderForPhone() {
        if (!requireContext().isTablet()) {
            // Sizes the campaign image container to the content width in a 4:3 ratio
            with(headerBinding.outline.layoutParams) {
                width = contentWidth
                // For example, a content width of 1080 gives 810.
                height = (width / 1.3333334f).toInt()
            }
        }
    }

    private fun initRichContentHeader() {
        // The hotspot listener is replaced on every call. It reads titleView, urlKey and endTime
        // at click time.
        richContentAdapter.onHotspotClickListener = {
            routerViewModel.openCampaignFromRichContent(
                it.link,
                titleView.text.toString(),
                urlKey,
                endTime
            )

            analytics.trackHotspotClick(it.link)
        }

        // The adapter and spacing decoration are attached only the first time, so repeated calls
        // do not stack decorations.
        if (richContentHeaderBinding.itemList.adapter == null) {
            with(richContentHeaderBinding.itemList) {
                adapter = richContentAdapter
                addItemDecoration(
                    RichContentVideoSpacingDecoration(
                        this@CampaignDetailsFragment.resources.getDimensionPixelSize(DimenRes.richContentSpacing)
                    )
                )
            }
        }
    }

    private fun openCampaign(campaign: Campaign, position: Int) {
        val currentCampaigns = viewModel.observeViewState().value?.currentCampaigns
        // If there is no current campaign list, or the campaign is not in it, selectedCampaign is
        // null, and nothing is torn down and no navigation happens.
        val index = currentCampaigns?.indexOfFirst { it.id == campaign.id } ?: 0
        val selectedCampaign = currentCampaigns?.getOrNull(index) ?: return
        // Before navigating, the page is torn down: the player is released, both adapters are
        // cleared, the header image is emptied, the filter bar is hidden and the layout manager is
        // detached. Sorting is then reset to standard for the next page.
        exoPlayerManager.release()
        richContentAdapter.clearItems()
        sliderFooter.resetScrollState()
        adapter.clearItems()
        headerBinding.clockIcon.setImageDrawable(null)
        binding.filterBar.root.visibility = View.GONE
        binding.recyclerView.layoutManager = null

        viewModel.dispatch(UpdateSorting(Sorting.STANDARD))

        // Opens a fresh details destination keyed by the selected campaign's URL key.
        navController.navigate(
            NavigationActions.createCampaignDetails(
                null,
                null,
                selectedCampaign.urlKey,
                selectedCampaign.urlKey,
                null,
                "",
                null,
                null,
                null
            )
        )
    }

    private fun selectBanner(idAndName: Pair<String, String>) {
        bannerViewModel.dismissBanner(idAndName.first, idAndName.second)
    }

    private fun trackEvent(name: String) {
        analytics.trackBannerImpression(name)
    }

    private fun openLink(link: String, name: String) {
        analytics.trackBannerClick(name)
        routerViewModel.routeUrlWithArgs(link)
    }

    private fun requestCampaign() {
        // Loads only when a shared campaign slug came in. The newsletter slug is passed as the
        // targeted campaign, and product refresh is skipped.
        val simpleSku = navArgs.newsletterSlug
        sharedLink?.let {
            viewModel.dispatch(GetCampaign(it, targetedCampaign = simpleSku, skipRefreshProducts = true))
        }
    }

    override fun onConnectivityChanged(isConnected: Boolean) {
        // The offline banner doubles as state: visible means the page went offline earlier.
        // connectionRestored is read before the banner is shown, so a single call cannot both show
        // and hide it.
        val connectionRestored = binding.toolbarSection.root.visibility == View.VISIBLE && isConnected
        if (binding.toolbarSection.root.visibility == View.GONE && !isConnected) {
            binding.toolbarSection.root.show()
        }
        if (connectionRestored) {
            binding.toolbarSection.root.hide()
            // On reconnect the grid is emptied and the campaign is reloaded by urlKey without
            // tracking the screen again. Nothing reloads while urlKey is null.
            urlKey
                ?.let {
                    adapter.clearItems()
                    viewModel.dispatch(GetCampaign(it, shouldTrackScreen = false))
                }
        }
    }

    override fun onStart() {
        super.onStart()

        // Sets the offline banner from the current connectivity, because changes may have happened
        // while the fragment was stopped.
        binding.toolbarSection.root.visibility =
            if (requireContext().isOnline()) View.GONE else View.VISIBLE

        addDisposable(sharingManager.getSubject().subscribe { startActivity(it) })
        addDisposable(processLoadMoreSubscription())
        addDisposable(processJumpSubscription())

        // When the grid goes out of view, the player switches to the mood video source.
        addDisposable(adapter.observeGridVisible().subscribe {
            headerVisible = it
            if (!it) {
                exoPlayerManager.setSource(VimeoVideoSource.MOOD)
            }
        })

        addDisposable(sliderFooter.getCampaignClicks().subscribe {
            openCampaign(it.first, it.second)
        })

        subscribeHeaderBarBannerClicks()
    }

    /**
     * Subscribes to the banner view that headerBarBannerView returns at call time.
     * processViewState calls this again after the header type changes.
     */
    private fun subscribeHeaderBarBannerClicks() {
        addDisposable(headerBarBannerView.linkClicks().subscribe { (link, name) ->
            openLink(link, name)
        })
        addDisposable(headerBarBannerView.idClicks().subscribe {
            selectBanner(it)
        })

        addDisposable(headerBarBannerView.nameClicks().subscribe { eventName ->
            trackEvent(eventName)
        })
    }

    private fun processLoadMoreSubscription() =
        requireScrollListener().observeNearEnd().subscribe {
            // Reaching the pagination threshold near the end of the list dispatches
            // CampaignClosed.
            viewModel.dispatch(CampaignClosed)
        }

    private fun processJumpSubscription() =
        requireScrollListener().observeScrollDown().subscribe {
            // Scrolling down fades out the header layout.
            if (it) {
                binding.headerLayout.fadeOut()
            }
        }

    private fun requireScrollListener(): PaginationScrollListener {
        // Valid only between onViewCreated and onDestroyView; outside that window the !! assertion
        // throws.
        return scrollListener!!
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        analytics.trackRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CoordinatorRecyclerBinding.inflate(inflater)

        // Hands the refresh layout and loading indicator to the base fragment's fields.
        swipeRefreshLayout = binding.swipeRefreshLayout
        loadingIndicator = binding.loadingIndicator

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Binding, scroll listener, layout manager, headers and footers are tied to the destroyed
        // view, so they are released here.
        _binding = null
        scrollListener = null
        layoutManager = null
        _progressBarFooter = null
        _sliderFooter = null
        _headerBinding = null
        _richContentHeaderBinding = null
        _cheapestPriceFooter = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        analytics.trackAppClose()
    }

    fun processViewState(viewState: CampaignDetailsViewState) {
        // Expired and not-yet-started campaigns leave the page. Both return before anything is
        // bound.
        if (viewState.expired) {
            routerViewModel.openClub()
            Toast.makeText(requireContext(), StringRes.campaignUnavailable, Toast.LENGTH_SHORT).apply { show() }
            return
        }

        if (viewState.notStarted) {
            navController.popBackStack(ResourceIdsPrimary.clubOverviewFragment, false)
            routerViewModel.openClub()
            return
        }

        if (viewState.showPushNotificationPermissionPrompt) {
            requestNotificationPermission()
        }

        binding.appBarLayout.setActionItemActiveState(Sorting.STANDARD != viewState.sorting)

        binding.loadingIndicator.visibility = if (viewState.loading) View.VISIBLE else View.GONE
        binding.swipeRefreshLayout.isRefreshing = viewState.refreshing
        sliderFooter.visibility = if (viewState.loading.not()) View.VISIBLE else View.GONE
        showError(viewState.error, binding.includedLayout, analytics)
        progressBarFooter.visibility = if (viewState.loadingNext) View.VISIBLE else View.GONE

        viewState.campaign?.let {
            // A different campaign key drops the shared link, so product navigation only carries
            // the link that belongs to the campaign it came with.
            if (it.urlKey != urlKey) {
                sharedLink = null
            }

            urlKey = it.urlKey
            endTime = it.endTime
            campaignId = it.id

            // Computed before hasRichContent is overwritten, so it is true only when rich content
            // appears or disappears. From the next line on, the header getters return the new
            // binding.
            val isRichContentUpdated = hasRichContent != it.richContent.isNotEmpty()

            hasRichContent = it.richContent.isNotEmpty()
            liveShoppingWebViewUrl = it.liveShoppingWebViewUrl

            // Builds the header on the first state, or rebuilds it when its type flips. In the
            // flip case the banner clicks are also re-subscribed on the new banner view.
            if (initialLoad || isRichContentUpdated) {
                initHeader(isRichContentUpdated)
                if (isRichContentUpdated) {
                    subscribeHeaderBarBannerClicks()
                }
            }

            titleView.text = it.name

            subtitleView.text = it.subline
            campaignEndDateView.text =
                "${resources.getString(StringRes.campaignEndsIn)} ${it.endTimeFormatted?.trim()}"
            binding.stickyHeader.bind(it.name) { viewModel.dispatch(StopLoading) }

            with(xmasTextContainer) {
                visibility =
                    if (it.promotionLine?.isNotEmpty() == true) View.VISIBLE else View.GONE
            }

            xmasTextView.text = buildXmasText(it.promotionLine)

            campaignMessageLineView.visibility =
                if (it.messageLine == null) View.GONE else View.VISIBLE

            it.messageLine?.let { ml ->
                campaignFormatter.bindMessageLine(campaignMessageLineView, ml, null)
            }

            // The standard header is rebound only when the state asks for a header refresh.
            if (viewState.refreshHeader && !hasRichContent) {
                bindHeader(it)
            }

            if (hasRichContent) {
                val richRoot = richContentHeaderBinding.root
                // A one-shot layout listener. After the rich-content header lays out, it
                // invalidates the grid's item decorations so spacing uses the new size. _binding
                // is read nullably in case the view is gone by then.
                richRoot.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        richRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        _binding?.recyclerView?.invalidateItemDecorations()
                    }
                })

                richContentAdapter.updateData(it.richContent)
            }

            refreshBanners(viewState.headerBarBanner, viewState.themeDayBanner)

            val ctaTextRes = when {
                it.liveShoppingIsLive -> StringRes.liveShoppingLive
                else -> StringRes.liveShoppingWatch
            }

            val cta = getString(ctaTextRes)

            with(ctaContainer) {
                visibility = if (liveShoppingWebViewUrl.isNotNull()) View.VISIBLE else View.GONE
                // The !! assertions throw if the CTA layout lacks these ids.
                findViewById<TextView>(R.id.live_badge_text_view)!!.text = cta
                findViewById<LiveShoppingCtaButton>(R.id.live_badge)!!
                    .setLiveShoppingStatus(it.liveShoppingIsLive)
            }

            with(binding.filterBar) {
                liveBadgeTextView.text = cta
                liveBadge.setLiveShoppingStatus(it.liveShoppingIsLive)
            }

            // The cheapest-price footer shows only when the omnibus flag is off and there are
            // products. The slider footer is removed first, so when it is re-added below it comes
            // after the cheapest-price footer.
            if (!isEnrichedOmnibusClubEnabled.get() && viewState.products.isNotEmpty()) {
                if (!adapter.isFooter(cheapestPriceFooter)) {
                    if (adapter.isFooter(sliderFooter)) {
                        adapter.removeFooter(sliderFooter)
                    }
                    adapter.addFooter(cheapestPriceFooter)
                }
            } else {
                if (adapter.isFooter(cheapestPriceFooter)) {
                    adapter.removeFooter(cheapestPriceFooter)
                }
            }

            if (it.showCurrentCampaignsSlider) {
                if (!adapter.isFooter(sliderFooter)) {
                    adapter.addFooter(sliderFooter)
                }

                // The slider gets the current campaign list and the position of this campaign in
                // it.
                sliderFooter.setContent(
                    title = getString(StringRes.currentCampaigns),
                    campaigns = viewState.currentCampaigns,
                    campaignPosition = viewState.currentCampaignPosition
                )
            } else {
                if (adapter.isFooter(sliderFooter)) {
                    adapter.removeFooter(sliderFooter)
                }
            }
        }

        viewState.xmasBanner?.let { xmasBanner ->
            if (navController.currentDestination?.takeIf { it.id == ResourceIdsPrimary.campaignDetailsFragment } != null) {
                navController.navigate(
                    CampaignDetailsFragmentDirections.toChristmasDialogFragment(
                        headerText = xmasBanner.headerText,
                        message = xmasBanner.description,
                        description1 = xmasBanner.imageDescription1,
                        description2 = xmasBanner.imageDescription2,
                        description3 = xmasBanner.imageDescription3
                    )
                )
            }
        }

        viewState.paginationError?.let { throwable ->
            SnackbarHelper.showText(binding.recyclerView, resolveErrorMessage(throwable))
        }

        if (viewState.sharing) {
            // Shares, tracks the link stored under that key (empty if missing), then dispatches
            // RefreshRequested.
            viewState.sharingOptions?.let { sharingOptions ->
                sharingManager.share(sharingOptions)

                analytics.trackShareLink(sharingOptions["unknown"]?.link.orEmpty())

                viewModel.dispatch(RefreshRequested)
            }
        }

        adapter.setItems(viewState.products)

        if (viewState.products.isNotEmpty()) {
            val context = requireContext()
            // Snaps the first product to the top. The scroller and click listener are rebuilt on
            // every state that has products, so the target follows the current
            // firstProductPosition.
            val smoothScroller = object : LinearSmoothScroller(context) {
                override fun getVerticalSnapPreference(): Int = LinearSmoothScroller.SNAP_TO_START
            }
            smoothScroller.targetPosition = adapter.firstProductPosition

            binding.imageView.setDebouncedClickListener {
                binding.headerLayout.fadeOut()

                try {
                    binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                } catch (e: IllegalArgumentException) {
                    // Logs the campaign, item count, header count and target, so a rejected scroll
                    // position can be traced.
                    Timber.e(
                        e,
                        "SmoothScroll problem. Campaign: $urlKey, " +
                            "RV item counts: ${adapter.itemCount}, " +
                            "headersCount: ${adapter.headerCount}, " +
                            "targetPosition: ${smoothScroller.targetPosition}"
                    )
                }
            }
        }

        // Comparing with true also treats a null flag as no navigation.
        if (viewState.navigateToPdp == true) {
            navController.navigate(
                NavigationActions.createProductDetails(
                    null,
                    navArgs.targetedCampaign,
                    navArgs.pdpUrlSku,
                    navArgs.campaignName,
                    navArgs.campaignEndDate,
                    navArgs.campaignSlug,
                    null
                )
            )
        }

        if (viewState.showSortingDialog) {
            navigateToSortingDialog(viewState.sorting)
        }
    }

    private fun bindHeader(campaign: Campaign) {
        // A campaign with a video gets a 16:9 player. Without one, it gets a clickable image sized
        // from its banner.
        campaign.vimeoVideo?.let { video ->

            with(headerBinding.outline.layoutParams) {
                // For example, a tablet screen of 1600 gives 800 and then 450. A phone uses the
                // current layout width, so 1080 gives 607.
                height = if (requireContext().isTablet()) {
                    val newHeight = (requireContext().screenWidth() / 2.0).toInt()

                    (newHeight / 1.7777778f).toInt()
                } else {
                    (width / 1.7777778f).toInt()
                }

                // Assigning the params back makes the view lay out again with the new height.
                headerBinding.outline.layoutParams = this
            }
            headerBinding.clockIcon.visibility = View.GONE
            displayVideo(headerBinding.loadingBox, video)
        } ?: run {
            headerBinding.loadingBox.root.visibility = View.GONE
            headerBinding.clockIcon.apply {
                visibility = View.VISIBLE
                // Tapping the image goes through openCampaign, which navigates only if this
                // campaign is in the current campaigns list.
                setDebouncedClickListener { openCampaign(campaign, 0) }
            }

            with(headerBinding.outline.layoutParams) {
                // Defaults to 4:3 (1080 gives 810). A banner then overrides it by its own ratio:
                // 1200×600 gives 1080 × 600 / 1200 = 540. Multiplying first keeps integer
                // precision, and a banner width of 0 throws ArithmeticException.
                height = (contentWidth / 1.3333334f).toInt()
                campaign.images?.banner?.let { banner ->
                    height = contentWidth * banner.height / banner.width
                }
                headerBinding.outline.layoutParams = this
            }

            campaign.image?.let { url ->
                Glide
                    .with(this@CampaignDetailsFragment)
                    .load(url)
                    .apply(
                        RequestOptions()
                            .priority(Priority.IMMEDIATE)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                    )
                    .into(headerBinding.clockIcon)
            }
        }
    }

    private fun refreshBanners(headerBanner: HeaderBarBanner?, themeDayImageUrl: String?) {
        val hasThemeDayImage = !themeDayImageUrl.isNullOrEmpty()

        // With no banner in the state, the previously bound banner stays as it is.
        headerBanner?.let {
            headerBarBannerView.bindBanner(it)
        }

        themeDayImage.visibility = if (hasThemeDayImage) View.VISIBLE else View.GONE

        // Only the first load animates the image from 0 to themeDayHeight, and the image loads
        // once the animation finishes. Every later call sets the height directly and loads at
        // once.
        if (initialLoad && hasThemeDayImage && !bannerLoaded) {
            themeDayImageUrl?.let {
                // The image is held here, as the header may be released before the animation ends.
                val image = themeDayImage
                image.animateSizeChange(0, themeDayHeight) {
                    image.loadImageSimple(it)
                }
                bannerLoaded = true
            }
        } else {
            themeDayImage.layoutParams.height = themeDayHeight
            themeDayImageUrl?.let {
                themeDayImage.loadImageSimple(it)
            }
        }
    }

    private fun displayVideo(campaignVideoContainer: PlayerOverlayBinding, video: VimeoVideo) {
        campaignVideoContainer.iconImage.loadImageSimple(video.image.url)
        campaignVideoContainer.iconImage.visibility = View.VISIBLE
        campaignVideoContainer.controlsGroup.visibility = View.VISIBLE
        // A thumbnail tap queues the video and passes false to toggleVolume. The badge tap toggles
        // volume, and a tap anywhere else opens the full-screen player.
        campaignVideoContainer.thumbnailImage.setDebouncedClickListener {
            exoPlayerManager.addVideo(video)
            exoPlayerManager.toggleVolume(video, false)
        }

        campaignVideoContainer.badgeImage.setDebouncedClickListener {
            exoPlayerManager.toggleVolume(video)
        }

        campaignVideoContainer.root.setDebouncedClickListener {
            exoPlayerManager.openFullScreen(requireActivity(), video)
        }

        campaignVideoContainer.titleView.text = formatMinutesSeconds(video.duration)

        campaignVideoContainer.root.visibility = View.VISIBLE

        exoPlayerManager.initializePlayer(
            campaignVideoContainer.playerView,
            video,
            this,
            ExoPlayerConfig(),
            object : VimeoVideoPlayer.Listener {
                // The player callbacks reach the header through _headerBinding, so they do nothing
                // once the view is destroyed. The icon shows only when Ready, and the controls
                // show when Ready or Error.
                override fun onStatusChanged(status: VimeoVideoPlayer.PlayerStatus) {
                    _headerBinding?.loadingBox?.iconImage?.visibility =
                        if (status is VimeoVideoPlayer.PlayerStatus.Ready) View.VISIBLE else View.GONE
                    _headerBinding?.loadingBox?.controlsGroup?.visibility =
                        if (listOf(
                                VimeoVideoPlayer.PlayerStatus.Ready,
                                VimeoVideoPlayer.PlayerStatus.Error
                            ).contains(status)
                        ) View.VISIBLE else View.GONE
                }

                override fun onMuteChanged(isEnabled: Boolean) {
                    val icon = if (isEnabled) DrawableRes.soundOn else DrawableRes.soundOff
                    _headerBinding?.loadingBox?.badgeImage?.setImageResource(icon)
                }
            }
        )

        analytics.trackVideoPlay()
    }

    /**
     * Builds the promotion line with the link text appended and underlined.
     */
    private fun buildXmasText(xmasText: String?): CharSequence {
        xmasText?.takeIf { it.isNotEmpty() }?.run {
            val linkText = resources.getString(StringRes.promotionLineLink)
            val fullText = "$xmasText $linkText"
            val androidCalendar = SpannableString(fullText)

            // Replace the placeholder with the calendar icon span.
            if (this.contains("%s")) {
                // Searches fullText, but the contains check on the promotion text means the first
                // match always lies inside it, before the link text.
                val xTextIndex = fullText.indexOf("%s")
                androidCalendar.setSpan(
                    CenteredImageSpan(requireContext(), DrawableRes.calendarIcon),
                    xTextIndex,
                    xTextIndex + "%s".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            val spanEnd = androidCalendar.length
            // The link text was appended last, so its span is the final linkText.length
            // characters.
            val spanStart = spanEnd - linkText.length

            // Underline the appended link text.
            val underlineSpan = UnderlineSpan()
            androidCalendar.setSpan(underlineSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            return androidCalendar
        }
        return ""
    }

    /**
     * Requests the notification permission on Android 13 and newer.
     */
    private fun requestNotificationPermission() {
        // Below API 33 nothing is launched, so neither the granted nor the denied action is
        // dispatched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activityLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            viewModel.dispatch(NotificationPermissionGranted)
        } else {
            viewModel.dispatch(NotificationPermissionDenied)
        }
    }

    private fun inflateCampaignHeader(): HeaderBinding =
        HeaderBinding.inflate(LayoutInflater.from(requireContext()), binding.recyclerView, false).apply {
            badgeContainer.liveBadge.setDebouncedClickListener { onLiveShoppingClick() }
            content2.setDebouncedClickListener {
                viewModel.dispatch(ShowProgress)
            }
            title2.setDebouncedClickListener { viewModel.dispatch(StopLoading) }
        }

    private fun inflateRichContentHeader(): HeaderPageBinding =
        HeaderPageBinding.inflate(LayoutInflater.from(requireContext()), binding.recyclerView, false).apply {
            liveShoppingBanner.liveBadge.setDebouncedClickListener { onLiveShoppingClick() }
            infoBlock.secondaryText.setDebouncedClickListener { viewModel.dispatch(ShowProgress) }
            infoBlock.tertiaryText.setDebouncedClickListener { viewModel.dispatch(StopLoading) }
        }

    private fun openProductDetail(product: Product) {
        clickGuard.debounce {
            navController.navigate(
                NavigationActions.createProductDetails(
                    product.sku,
                    urlKey,
                    null,
                    titleView.text.toString(),
                    endTime,
                    sharedLink,
                    null
                )
            )
        }
    }

    /**
     * Each getter below picks the rich-content or standard header view from hasRichContent.
     * Reading one inflates that binding if it does not exist yet.
     */
    private val subtitleView: TextView
        get() = if (hasRichContent) richContentHeaderBinding.headerSubtitle else headerBinding.badgeDescription

    private val titleView: TextView
        get() = if (hasRichContent) richContentHeaderBinding.headerCaption else headerBinding.description

    private val headerRoot: View
        get() = if (hasRichContent) richContentHeaderBinding.root else headerBinding.root

    private val contentRootView: View
        get() = if (hasRichContent) richContentHeaderBinding.infoBlock.root else headerBinding.root

    private val ctaContainer: View
        get() = (if (hasRichContent) richContentHeaderBinding.liveShoppingBanner else headerBinding.badgeContainer).root

    private val headerBarBannerView: HeaderBarBannerView
        get() = if (hasRichContent) richContentHeaderBinding.headerBarBanner else headerBinding.video

    private val campaignEndDateView: TextView
        get() = if (hasRichContent) richContentHeaderBinding.infoBlock.primaryText else headerBinding.callout

    private val campaignMessageLineView: TextView
        get() = if (hasRichContent) richContentHeaderBinding.headerTitle else headerBinding.primary

    private val themeDayImage: ImageView
        get() = if (hasRichContent) richContentHeaderBinding.headerImage else headerBinding.productQuantityBox

    private val xmasTextContainer: FrameLayout
        get() = if (hasRichContent) richContentHeaderBinding.bottomContainer else headerBinding.description3

    private val xmasTextView: TextView
        get() = if (hasRichContent) richContentHeaderBinding.bottomText else headerBinding.subTitle
}
