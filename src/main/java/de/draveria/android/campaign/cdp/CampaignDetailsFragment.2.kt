package de.draveria.android.campaign.cdp

import analytics.club.AnalyticsEvent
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
import app.campaign2.ResourceIdsPrimary
import app.campaign2.ResourceIdsSecondary
import app.campaign2.StringRes
import header.banner.DismissHeaderBannerViewModel
import bannermodel.HeaderBarBanner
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
import de.draveria.shared.animateSizeChange as animateIn
import de.draveria.shared.domain.analytics.segment.ClubScreenType
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.getFloatResource
import de.draveria.shared.locationOnScreen as location
import de.draveria.shared.setDebouncedClickListener as setClickListener
import de.draveria.shared.fadeOut as slideOut
import de.draveria.shared.view.HeaderBarBannerView
import de.draveria.shared.view.DraveriaAppBarLayout
import decoration.GridSpacingItemDecoration
import details.CampaignDetailsFragmentArgs
import campaign.args.CampaignViewModel
import app.club2.ErrorCardDelegate
import gridlist.CampaignFormatter
import ui.listing.GridItemListener2 as GridItemListener
import ui.listing.PaginationScrollListener
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.roundToInt
import network.isNetworkAvailable
import permissions.NotificationPermission
import screen.formatMinutesSeconds
import screen.isTablet
import screen.screenWidth
import services.SharingManager
import services.TimeMachine
import sizing.calculateCellHeight
import snackbar.SnackbarHelper
import spaces.ArComponentImpl
import app.richcontent.ui.RichContentVideoSpacingDecoration
import app.ui.decoration.CenteredImageSpan
import campaign.BackPressed
import campaign.CampaignDetailsViewState
import campaign.Close
import campaign.ExpiredDismissed
import campaign.GetCampaign
import campaign.LiveShoppingCtaClicked
import campaign.NextPageRequested
import state.NotificationPermissionDenied
import state.NotificationPermissionGranted
import state.PromotionLineClicked
import campaign.Refresh
import campaign.RefreshRequested
import campaign.Reset
import campaign.RetryRequested
import state.SelectCampaign
import state.ShareDialogShown
import campaign.ShareRequested
import campaign.ShowPrefilledCampaign
import campaign.ShowProgress
import state.SortingRequested
import campaign.StopLoading
import campaign.UpdateSorting
import strings.isNotNull
import timber.log.Timber
import util.ClickGuard
import player.ExoPlayerConfig
import player.VimeoPlayerInitializer
import player.VimeoVideoPlayer

class CampaignDetailsFragment : ClubBaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    GridItemListener, ErrorCardDelegate {

    @Inject
    lateinit var campaignFormatter: CampaignFormatter

    @Inject
    lateinit var timeMachine: TimeMachine

    @Inject
    lateinit var sharingManager: SharingManager

    @Inject
    lateinit var exoPlayerManager: VimeoPlayerInitializer

    @Inject
    lateinit var isEnrichedOmnibusClubEnabled: Provider<Boolean>

    @Inject
    lateinit var liveShoppingTouchZonesEnabled: Provider<Boolean>

    private var _binding: CoordinatorRecyclerBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView and throws outside that window.
     */
    val binding: CoordinatorRecyclerBinding
        get() = _binding!!

    var liveShoppingWebViewUrl: String? = null
        private set

    private var sharedLink: String? = null
    var urlKey: String? = null
        private set
    private var endTime: String? = null
    private var campaignId: String? = null
    private var hasRichContent: Boolean = false
    /**
     * This guards the theme day reveal animation so it runs at most once.
     */
    private var bannerLoaded: Boolean = false

    private var layoutManager: CdpStaggeredGridLayoutManager? = null
    private var scrollListener: PaginationScrollListener? = null
    private lateinit var adapter: CampaignGridAdapter
    private lateinit var viewModel: CampaignViewModel
    private lateinit var routerViewModel: RouterViewModel
    private lateinit var bannerViewModel: DismissHeaderBannerViewModel
    private var headerVisible = true
    /**
     * This stays true unless a prefilled campaign was shown. In that case processViewState
     * initializes the header on each state, relying on initHeader's count check.
     */
    private var initialLoad = true
    private var contentWidth = 0
    private var columnCount = 0

    /**
     * Theme day image height comes from width divided by aspect ratio. For example, 1080 px at
     * ratio 2.0 gives 540 px.
     */
    private val themeDayHeight by lazy {
        calculateThemeDayHeight()
    }
    /**
     * The cell width is the screen width minus three grid gaps, split across the columns. For
     * example, 1080 px, a 16 px gap and 2 columns give (1080 - 48) / 2 = 516. The value is lazy,
     * so columnCount must be non-zero on first access.
     */
    private val width by lazy { (screenWidth() - resources.getDimensionPixelOffset(DimenRes.gridSpacing) * 3) / columnCount }
    private val height by lazy {
        calculateCellHeight(requireContext(), width)
    }
    private val gridDecoration by lazy {
        GridSpacingItemDecoration(resources.getDimensionPixelOffset(DimenRes.gridSpacing))
    }
    private val richContentAdapter by lazy { RichContentAdapter(exoPlayerManager, this) }
    private val progressBarFooter by lazy { ProgressBar(requireContext()) }
    val sliderFooter: CampaignSlider by lazy { CampaignSlider(requireContext()) }
    val headerBinding: HeaderBinding by lazy { inflateCampaignHeader() }
    val richContentHeaderBinding: HeaderPageBinding by lazy { inflateRichContentHeader() }
    private val cheapestPriceFooter by lazy { CheapestPriceView(requireContext()) }

    private val clickGuard = ClickGuard()
    private val navArgs by navArgs<CampaignDetailsFragmentArgs>()
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        this.onPermissionResult(granted)
    }

    override fun initViewModels() {
        // RouterViewModel is scoped to the application, DismissHeaderBannerViewModel to the
        // activity, and CampaignViewModel to this fragment.
        routerViewModel =
            viewModelBuilder.get(
                viewModelBuilderFactory,
                requireActivity().application as ViewModelStoreOwner,
                RouterViewModel::class.java
            )

        bannerViewModel =
            viewModelBuilder.getForActivity(
                viewModelBuilderFactory,
                requireActivity(),
                DismissHeaderBannerViewModel::class.java
            )

        viewModel =
            viewModelBuilder.getForFragment(
                viewModelBuilderFactory,
                this,
                CampaignViewModel::class.java
            )
        viewModel.initWith()
        // viewLifecycleOwner requires the view to exist when this runs.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            viewState?.let { processViewState(it) }
        }

        // SelectCampaign is dispatched only when both a product SKU and a targeted campaign are
        // passed. The later openProductDetails state uses these same arguments.
        if (navArgs.productSku != null && navArgs.targetedCampaign != null) {
            viewModel.dispatch(SelectCampaign(navArgs.targetedCampaign!!))
        }
    }

    override fun onRefresh() {
        // Items are cleared and video sources reset before reloading, so no stale rows or players
        // remain.
        adapter.clearItems()
        exoPlayerManager.setSources(VimeoVideoSource.CI_VIDEO_COLLAGE, VimeoVideoSource.CI_VIMEO_VIDEO)
        viewModel.dispatch(Refresh)
    }

    override fun onRetry() {
        viewModel.dispatch(RetryRequested)
    }

    override fun onRefreshRequested() {
        onRefresh()
    }

    override fun onReloadRequested() {
        onRefresh()
    }

    override fun onBack() {
        viewModel.dispatch(BackPressed)
    }

    override fun onReloadClicked() {
        viewModel.dispatch(RefreshRequested)
    }

    override fun hideLoading() {
        viewModel.dispatch(StopLoading)
    }

    override fun showLoading() {
        viewModel.dispatch(ShowProgress)
    }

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAppBar()
        setupBaseView()

        val campaign = navArgs.campaign?.toCampaign()
        val headerBanner = navArgs.headerBarBanner?.toModel()
        hasRichContent = !campaign?.richContent.isNullOrEmpty()
        liveShoppingWebViewUrl = campaign?.liveShoppingWebViewUrl

        urlKey = navArgs.targetedCampaign
        sharedLink = navArgs.campaignSlug
        campaignId = navArgs.campaignId

        // This must be set before `height` is first read by the adapter below, because `height`
        // triggers the lazy width, which divides by columnCount.
        columnCount = resources.getInteger(ResourceIdsSecondary.cdpSpanCount)
        layoutManager = CdpStaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL)

        scrollListener =
            PaginationScrollListener(
                requireNotNull(layoutManager),
                resources.getInteger(ResourceIdsSecondary.cdpLoadMoreThreshold)
            )

        val contentWidthPercent = resources.getFloatResource(DimenRes.tabletContentWidthRatio)
        contentWidth = when {
            // On tablets, content uses a fraction of the screen. For example, 1600 px at a ratio
            // of 0.75 gives 1200 px.
            isTablet() -> (screenWidth() * contentWidthPercent).toInt()
            else -> screenWidth()
        }

        columnCount = resources.getInteger(ResourceIdsSecondary.cdpSpanCount)
        adapter = CampaignGridAdapter(
            this@CampaignDetailsFragment,
            isTablet(),
            columnCount,
            screenWidth() / columnCount,
            height,
            resources.getDimension(DimenRes.productInfoHeight).roundToInt(),
            this@CampaignDetailsFragment,
            exoPlayerManager,
            timeMachine,
            isEnrichedOmnibusClubEnabled.get()
        )

        with(binding.campaignsRecycler) {
            setHasFixedSize(true)
            addOnScrollListener(requireScrollListener())
            setupScrollTracking()

            this@CampaignDetailsFragment.layoutManager?.J1(false)
            layoutManager = this@CampaignDetailsFragment.layoutManager
            // Item change animations are disabled for this grid.
            itemAnimator = null
            adapter = this@CampaignDetailsFragment.adapter
            addItemDecoration(gridDecoration)
            // The progress footer is added first, so later footers follow it.
            this@CampaignDetailsFragment.adapter.addFooter(progressBarFooter)
        }

        // A prefilled campaign from the arguments is shown at once and marks the load as not
        // initial. Otherwise the campaign is fetched by slug.
        if (campaign != null) {
            initialLoad = false
            viewModel.dispatch(ShowPrefilledCampaign(campaign, headerBanner))
            initHeader()
        } else {
            requestCampaign()
        }

        val offlineBanner = binding.offlineBanner.root
        offlineBanner.setOnClickListener {
            offlineBanner.hide()
        }

        binding.errorCardContainer.root.setOnClickListener {
            // Consumes clicks so they don't reach the views below the error card.
        }

        setupLiveStreamCtaButtons()

        // A non-null bundle means the fragment is being restored. The adapter restores its state
        // in that case.
        savedInstanceState?.let {
            analyticsTracker.trackStateRestored()
            adapter.restoreState()
        }

        // Results whose value is not a Sorting are ignored.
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
        binding.appBar.setContent(
            DraveriaAppBarLayout.Attributes(
                spaceSwitchMode = DraveriaAppBarLayout.Mode.SpaceSwitch(
                    currentSpace = AppSpace.CLUB,
                    onShopClicked = {
                        segmentTracker.track(AnalyticsEvent.SpaceSwitcherClick("Shop", ClubScreenType.CDP))
                        (requireActivity() as? ArComponentImpl)?.openShop()
                    },
                    onClubClicked = {
                        segmentTracker.track(AnalyticsEvent.SpaceSwitcherClick("Club-Sales", ClubScreenType.CDP))
                        navController.popBackStack(ResourceIdsPrimary.clubOverviewFragment, false)
                    },
                    isClickEnabled = true
                ),
                onBackPressed = {
                    navController.popBackStack()
                },
                isCollapsible = false
            )
        )
    }

    private fun calculateThemeDayHeight(): Int {
        return (screenWidth().toFloat() / resources.getFloatResource(DimenRes.themeDayImageRatio)).toInt()
    }

    private fun setupScrollTracking() {
        with(binding.campaignsRecycler) {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // This listener tracks the first scroll only once and then removes itself.
                    // While urlKey is still null it returns early and stays registered.
                    val currentUrlKey = urlKey ?: return
                    analyticsTracker.trackCampaignScrolled(currentUrlKey)

                    binding.campaignsRecycler.removeOnScrollListener(this)
                }
            })
        }
    }

    private fun setupScrollListeners() {
        // The sticky bar is hidden before the first frame, so it does not flash until the scroll
        // logic decides to show it.
        binding.root.doOnPreDraw {
            binding.titleSortStickyLayout.setInvisible(true)
        }

        binding.campaignsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                with(binding.titleSortStickyLayout) {
                    val header = contentRootView
                    val displayStickyHeader =
                        location()[1] > header.location()[1] + header.height || !headerVisible

                    // Visibility is changed only when it differs from the wanted state, so
                    // redundant updates are avoided on every scroll event.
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
                deeplinkParcel = DeeplinkParcel.from(deeplink)
            )
        )
    }

    /**
     * Navigation happens only while this fragment is the current destination. This prevents a
     * second navigation when state repeats or another destination is on top.
     */
    private fun navigateToSortingDialog(sorting: Sorting) {
        navController.currentDestination
            ?.takeIf { it.id == ResourceIdsPrimary.campaignDetailsFragment }
            ?.let {
                val directions = CampaignDetailsFragmentDirections.sorting(sorting)
                navController.navigate(directions)
            }
    }

    private fun updateFloatingCta(showCtaAsFloating: Boolean) {
        if (showCtaAsFloating) {
            // INVISIBLE keeps the inline CTA's space, so the header does not change height when
            // the floating button appears.
            ctaContainer.visibility = View.INVISIBLE
            binding.liveStreamFloating.root.visibility = View.VISIBLE
        } else {
            ctaContainer.visibility = View.VISIBLE
            binding.liveStreamFloating.root.visibility = View.GONE
        }
    }

    private fun updateStickyHeader(dy: Int) {
        with(binding.titleSortStickyLayout) {
            if (visibility == View.INVISIBLE) return

            // A negative dy means the list is scrolling up. That direction is passed on to the
            // header animation.
            val scrollState = dy < 0
            animateHeader(scrollState)
        }
    }

    override fun openUrl(url: String) {
        routerViewModel.routeUrl(url, isExternal = false)
    }

    private fun isVimeoVideo(type: String): Boolean {
        return type == "ci_vimeo_video"
    }

    override fun onGridItemClicked(
        item: GridItem,
        image: ImageView?,
        name: View?,
        background: View?
    ) {
        if (item.isProduct()) {
            val product = item.genericContent as Product
            openProductDetail(product)
        } else {
            // Clicks on Vimeo video items do nothing here.
            if (isVimeoVideo(item.contentType)) {
                return
            }
            val title = (item.genericContent as ContentInfusion).headline?.text
            val copy = (item.genericContent as ContentInfusion).body?.text
            val copyExtra = (item.genericContent as ContentInfusion).additionalText?.text

            val deeplink = (item.genericContent as ContentInfusion).deeplink
            val withTestimonial: Boolean =
                (item.genericContent as ContentInfusion).testimonial

            // Example results: copy "A" with extra "B" gives "A (B)", only extra "B" gives "B",
            // and both blank gives "".
            val constructedCopy = when (copy.isNullOrBlank() && copyExtra.isNullOrBlank()) {
                true -> ""
                else -> when (copy.isNullOrBlank()) {
                    true -> copyExtra
                    else -> if (copyExtra.isNullOrBlank()) copy else "$copy ($copyExtra)"
                }
            }

            when (item.contentType) {
                "ci_image" -> {
                    // Image items without a deeplink ignore the click.
                    if (deeplink == null) {
                        return
                    } else {
                        openUrl(deeplink.value)
                    }
                }
                "ci_image_and_text",
                "ci_collage",
                "ci_text" -> when {
                    (isTablet() && withTestimonial) -> {
                        navigateToDeeplinkDialog(
                            title = title,
                            copy = constructedCopy,
                            deeplink = deeplink
                        )
                    }
                    withTestimonial -> {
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
                "ci_editorial_text" -> if ((item.genericContent as ContentInfusion).hasLongBody(isTablet())) {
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
        viewModel.dispatch(LiveShoppingCtaClicked(campaignId.orEmpty(), urlKey.orEmpty()))
        routerViewModel.openLiveShopping(liveShoppingWebViewUrl.orEmpty())
    }

    private fun setupLiveStreamCtaButtons() {
        binding.campaignsRecycler.addScrollListener {
            if (liveShoppingWebViewUrl.isNotNull()) {
                // The floating CTA appears once the scrolled amount passes the inline CTA's y
                // position plus the offset.
                val offset = ctaContainer.y + resources.getDimensionPixelSize(DimenRes.liveStreamCtaOffset)
                updateFloatingCta(it >= offset)
            }
        }
        binding.liveStreamFloating.liveStreamButton.setClickListener {
            onLiveShoppingClick()
        }
    }

    private fun initHeader(clearHeader: Boolean = false) {
        if (clearHeader) {
            adapter.clearHeaders()
        }

        // A header count of 1 means a header is already attached. Returning here keeps repeated
        // view states from stacking duplicate headers.
        if (adapter.getHeaderCount() == 1) {
            return
        }

        if (hasRichContent) {
            initRichContentHeader()
        } else {
            resizeHeaderForPhone()
        }

        adapter.addHeader(headerRoot)

        xmasTextContainer.setClickListener {
            urlKey?.let {
                viewModel.dispatch(PromotionLineClicked(it))
            }
        }
    }

    private fun resizeHeaderForPhone() {
        if (!isTablet()) {
            // Sizes the campaign image container to the content width in a 4:3 ratio
            with(headerBinding.campaignImageContainer.layoutParams) {
                width = contentWidth
                // This gives a 4:3 ratio. For example, a width of 1080 gives a height of 810.
                height = (width / 1.3333334f).toInt()
            }
        }
    }

    private fun initRichContentHeader() {
        richContentAdapter.setOnHotspotClickListener {
            routerViewModel.openCampaignFromRichContent(
                it.link,
                titleView.text.toString(),
                urlKey,
                endTime
            )

            analyticsTracker.trackHotspotClicked(it.link)
        }

        // The adapter and spacing decoration are attached only once. Calling initHeader again
        // would otherwise add the decoration a second time.
        if (richContentHeaderBinding.richContentRecycler.adapter == null) {
            with(richContentHeaderBinding.richContentRecycler) {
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
        // Players, rich content, grid items and the layout manager are torn down before navigating
        // to the next campaign.
        exoPlayerManager.release()
        richContentAdapter.clear()
        sliderFooter.resetScrollState()
        adapter.clearItems()
        headerBinding.campaignImage.setImageDrawable(null)
        binding.liveStreamFloating.root.visibility = View.GONE
        binding.campaignsRecycler.layoutManager = null
        val currentCampaigns = viewModel.viewState.value?.currentCampaigns
        // If there is no current campaign list, selectedCampaign is null and no navigation
        // happens.
        val index = currentCampaigns?.indexOfFirst { it.id == campaign.id } ?: 0
        val selectedCampaign = currentCampaigns?.get(index)

        // The next campaign always opens with standard sorting.
        viewModel.dispatch(UpdateSorting(Sorting.STANDARD))

        if (selectedCampaign != null) {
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
    }

    private fun selectBanner(idAndName: Pair<String, String>) {
        bannerViewModel.dismissBanner(idAndName.first, idAndName.second)
    }

    private fun trackEvent(name: String) {
        analyticsTracker.trackHeaderBannerShown(name)
    }

    private fun openLink(link: String, name: String) {
        analyticsTracker.trackHeaderBannerClicked(name)
        routerViewModel.routeUrl(link, isExternal = false)
    }

    private fun requestCampaign() {
        val simpleSku = navArgs.simpleSku
        sharedLink?.let {
            viewModel.dispatch(GetCampaign(it, simpleSku = simpleSku, isInitialLoad = true))
        }
    }

    override fun onConnectivityChanged(isConnected: Boolean) {
        // The offline banner being visible while the device is connected means the connection has
        // just come back.
        val connectionRestored = binding.offlineBanner.root.visibility == View.VISIBLE && isConnected
        // The banner is shown only from the GONE state, so it is not shown again while already
        // visible.
        if (binding.offlineBanner.root.visibility == View.GONE && !isConnected) {
            binding.offlineBanner.root.show(analyticsTracker)
        }
        if (connectionRestored) {
            binding.offlineBanner.root.hide()
            urlKey
                ?.let {
                    adapter.clearItems()
                    // The campaign is reloaded after reconnecting without tracking a second screen
                    // view.
                    viewModel.dispatch(GetCampaign(it, trackScreenView = false))
                }
        }
    }

    override fun onStart() {
        super.onStart()

        // The offline banner is synced with the current network state each time the screen starts.
        binding.offlineBanner.root.visibility =
            if (isNetworkAvailable(requireContext())) View.GONE else View.VISIBLE

        addDisposable(processLoadMoreSubscription())
        addDisposable(processJumpSubscription())

        addDisposable(adapter.observeGridVisible().subscribe {
            headerVisible = it
            // When the grid reports the header as not visible, the mood video is paused.
            if (!it) {
                exoPlayerManager.pause(VimeoVideoSource.MOOD)
            }
        })

        addDisposable(sliderFooter.observeCampaignClicks().subscribe {
            openCampaign(it.first, it.second)
        })

        addDisposable(headerBarBannerView.observeLinkClicks().subscribe { (link, name) ->
            openLink(link, name)
        })
        addDisposable(headerBarBannerView.observeBanner().subscribe {
            selectBanner(it)
        })

        addDisposable(headerBarBannerView.observeName().subscribe { eventName ->
            trackEvent(eventName)
        })
    }

    private fun processLoadMoreSubscription() =
        requireScrollListener().observeLoadMore().subscribe {
            viewModel.dispatch(NextPageRequested)
        }

    private fun processJumpSubscription() =
        requireScrollListener().observeProductsReached().subscribe {
            // The jump-to-products button slides out once the products are reached.
            if (it) {
                binding.jumpToProductsConstraintLayout.slideOut()
            }
        }

    /**
     * This throws if called outside the view's lifetime, because onDestroyView nulls the listener.
     */
    private fun requireScrollListener(): PaginationScrollListener {
        return scrollListener!!
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        analyticsTracker.trackConfigurationChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CoordinatorRecyclerBinding.inflate(inflater)

        swipeRefreshLayout = binding.swipeRefreshLayout
        loadingIndicator = binding.cdpLoadingView

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Binding, scroll listener and layout manager are tied to the destroyed view, so they are
        // released here.
        _binding = null
        scrollListener = null
        layoutManager = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        analyticsTracker.trackStateSaved()
    }

    fun processViewState(viewState: CampaignDetailsViewState) {
        // An unavailable campaign ends processing here, and none of the remaining state is
        // applied.
        if (viewState.campaignNotFound) {
            routerViewModel.onCampaignUnavailable()
            Toast.makeText(requireContext(), StringRes.campaignUnavailable, Toast.LENGTH_SHORT).apply { show() }
            return
        }

        // The back stack is popped to the club overview before routing home.
        if (viewState.isNotStarted) {
            navController.popBackStack(ResourceIdsPrimary.clubOverviewFragment, false)
            routerViewModel.navigateToHome()
            return
        }

        if (viewState.showPushNotificationPermissionPrompt) {
            requestNotificationPermission()
        }

        // The sort action shows as active whenever sorting is not standard.
        binding.appBar.setActionItemActiveState(Sorting.STANDARD != viewState.sorting)

        binding.cdpLoadingView.visibility = if (viewState.loading) View.VISIBLE else View.GONE
        binding.swipeRefreshLayout.isRefreshing = viewState.refreshing
        // The campaign slider is hidden while the main content is loading.
        sliderFooter.visibility = if (viewState.loading.not()) View.VISIBLE else View.GONE
        showErrorCard(viewState.error, binding.errorCardContainer, analyticsTracker)
        progressBarFooter.visibility = if (viewState.loadingNext) View.VISIBLE else View.GONE

        viewState.campaign?.let {
            // The slug from the navigation arguments belongs only to the first campaign. It is
            // dropped when another campaign arrives, so product detail navigation does not carry
            // the old slug.
            if (it.urlKey != urlKey) {
                sharedLink = null
            }

            urlKey = it.urlKey
            endTime = it.endTime
            campaignId = it.id

            // This has to be computed before hasRichContent is overwritten on the next line.
            // Afterwards the old value is gone and a switch between header kinds could not be
            // detected.
            val isRichContentUpdated = hasRichContent != it.richContent.isNotEmpty()

            // Every header view getter at the bottom of the class switches on this flag, so it
            // must be set before titleView, subtitleView and the others are used below.
            hasRichContent = it.richContent.isNotEmpty()
            liveShoppingWebViewUrl = it.liveShoppingWebViewUrl

            if (initialLoad || isRichContentUpdated) {
                // When the header kind changed, the old header is cleared first so only the new
                // one is attached. On later states with the same kind, the header-count check in
                // initHeader stops a second header from being added.
                initHeader(isRichContentUpdated)
            }

            titleView.text = it.name

            subtitleView.text = it.subline
            campaignEndDateView.text =
                "${resources.getString(StringRes.campaignEndsIn)} ${it.endTimeFormatted?.trim()}"
            binding.titleSortStickyLayout.setTitle(it.name) { viewModel.dispatch(SortingRequested) }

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

            if (viewState.hasContent && !hasRichContent) {
                bindHeader(it)
            }

            if (hasRichContent) {
                val richRoot = richContentHeaderBinding.root
                // This is a one-shot listener that removes itself on the first layout pass. It
                // then refreshes item decorations so spacing matches the laid-out rich header.
                // _binding is accessed with ?. because the view may be destroyed before layout
                // happens.
                richRoot.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        richRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        _binding?.campaignsRecycler?.invalidateItemDecorations()
                    }
                })

                richContentAdapter.updateData(it.richContent)
            }

            refreshBanners(viewState.headerBanner, viewState.themeDayImageUrl)

            val ctaTextRes = when {
                it.liveShoppingIsLive -> StringRes.liveShoppingLive
                else -> StringRes.liveShoppingWatch
            }

            val cta = getString(ctaTextRes)

            with(ctaContainer) {
                visibility = if (liveShoppingWebViewUrl.isNotNull()) View.VISIBLE else View.GONE
                findViewById<TextView>(ResourceIdsPrimary.liveStreamLabel).text = cta
                findViewById<LiveShoppingCtaButton>(ResourceIdsPrimary.liveStreamButton)
                    .setLiveShoppingStatus(it.liveShoppingIsLive)
            }

            with(binding.liveStreamFloating) {
                label.text = cta
                liveStreamButton.setLiveShoppingStatus(it.liveShoppingIsLive)
            }

            if (!isEnrichedOmnibusClubEnabled.get() && viewState.products.isNotEmpty()) {
                if (!adapter.isFooter(cheapestPriceFooter)) {
                    // The slider is removed first so that, if shown, the slider step below adds it
                    // back after the cheapest price footer.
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

                sliderFooter.setContent(
                    headline = getString(StringRes.currentCampaigns),
                    items = viewState.currentCampaigns,
                    position = viewState.currentCampaignPosition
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
                    CampaignDetailsFragmentDirections.xmas(
                        headerText = xmasBanner.headerText,
                        description = xmasBanner.description,
                        imageDescription1 = xmasBanner.imageDescription1,
                        imageDescription2 = xmasBanner.imageDescription2,
                        imageDescription3 = xmasBanner.imageDescription3
                    )
                )
            }
        }

        viewState.paginationError?.let { throwable ->
            SnackbarHelper.showError(binding.campaignsRecycler, errorMessage(throwable))
        }

        if (viewState.showShareDialog) {
            viewState.sharingOptions?.let { sharingOptions ->
                sharingManager.shareChannels(requireContext(), sharingOptions)

                analyticsTracker.trackShareOpened(sharingOptions["unknown"]?.name.orEmpty())

                viewModel.dispatch(ShareDialogShown)
            }
        }

        adapter.items = viewState.products

        if (viewState.products.isNotEmpty()) {
            val context = requireContext()
            // SNAP_TO_START aligns the first product with the top of the list.
            val smoothScroller = object : LinearSmoothScroller(context) {
                override fun getVerticalSnapPreference(): Int = LinearSmoothScroller.SNAP_TO_START
            }
            smoothScroller.targetPosition = adapter.firstProductPosition

            // The click listener is replaced on every view state, so it always uses the scroller
            // built from the latest products.
            binding.jumpToProductsButton.setClickListener {
                binding.jumpToProductsConstraintLayout.slideOut()

                // A failing smooth scroll is logged with the item, header and target counts
                // instead of crashing the screen.
                try {
                    binding.campaignsRecycler.layoutManager?.startSmoothScroll(smoothScroller)
                } catch (e: IllegalArgumentException) {
                    Timber.e(
                        e,
                        "SmoothScroll problem. Campaign: $urlKey, " +
                            "RV item counts: ${adapter.itemCount}, " +
                            "headersCount: ${adapter.getHeaderCount()}, " +
                            "targetPosition: ${smoothScroller.targetPosition}"
                    )
                }
            }
        }

        // openProductDetails is nullable, so only an explicit true navigates.
        if (viewState.openProductDetails == true) {
            navController.navigate(
                NavigationActions.createProductDetails(
                    null,
                    navArgs.targetedCampaign,
                    navArgs.productSku,
                    navArgs.campaignName,
                    navArgs.campaignEndTime,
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
        campaign.vimeoVideo?.let { video ->

            with(headerBinding.campaignImageContainer.layoutParams) {
                // On tablets, the video uses half the screen width at 16:9. For example, 1600 / 2
                // = 800, and 800 / 1.7777778 = 450.
                height = if (isTablet()) {
                    val newHeight = (screenWidth() / 2.0).toInt()

                    (newHeight / 1.7777778f).toInt()
                } else {
                    (width / 1.7777778f).toInt()
                }

                headerBinding.campaignImageContainer.layoutParams = this
            }
            headerBinding.campaignImage.visibility = View.GONE
            displayVideo(headerBinding.videoMoodContainer, video)
        } ?: run {
            headerBinding.videoMoodContainer.root.visibility = View.GONE
            headerBinding.campaignImage.apply {
                visibility = View.VISIBLE
                setClickListener { openCampaign(campaign, 0) }
            }

            with(headerBinding.campaignImageContainer.layoutParams) {
                // The height defaults to 4:3 and is replaced by the banner's own aspect ratio when
                // a banner is present. Multiplying before dividing keeps integer precision. For
                // example, 1080 * 900 / 1200 = 810.
                height = (contentWidth / 1.3333334f).toInt()
                campaign.images?.banner?.let { banner ->
                    height = contentWidth * banner.height / banner.width
                }
                headerBinding.campaignImageContainer.layoutParams = this
            }

            campaign.image?.let { url ->
                Glide
                    .with(this@CampaignDetailsFragment)
                    .load(url)
                    .apply(
                        RequestOptions()
                            .priority(Priority.IMMEDIATE)
                            .diskCacheStrategy(DiskCacheStrategy.a)
                            .i()
                    )
                    .into(headerBinding.campaignImage)
            }
        }
    }

    private fun refreshBanners(headerBanner: HeaderBarBanner?, themeDayImageUrl: String?) {
        val hasThemeDayImage = !themeDayImageUrl.isNullOrEmpty()

        headerBanner?.let {
            headerBarBannerView.bind(it)
        }

        themeDayImage.visibility = if (hasThemeDayImage) View.VISIBLE else View.GONE

        // The animated reveal runs only on the first load and only once. Later states set the
        // height directly.
        if (initialLoad && hasThemeDayImage && !bannerLoaded) {
            themeDayImageUrl?.let {
                themeDayImage.animateIn(0, themeDayHeight) {
                    themeDayImage.loadImageSimple(it)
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
        campaignVideoContainer.videoCoverImageView.loadImageSimple(video.image.url)
        campaignVideoContainer.videoCoverImageView.visibility = View.VISIBLE
        campaignVideoContainer.videoOverviewGroup.visibility = View.VISIBLE
        // Play adds the video and turns its sound on.
        campaignVideoContainer.playVideoImageView.setClickListener {
            exoPlayerManager.addVideo(video)
            exoPlayerManager.setMuted(video, false)
        }

        campaignVideoContainer.videoSoundImageView.setClickListener {
            exoPlayerManager.toggleSound(video)
        }

        campaignVideoContainer.root.setClickListener {
            exoPlayerManager.openFullScreen(requireActivity(), video)
        }

        campaignVideoContainer.videoDurationTextView.text = video.duration.formatMinutesSeconds()

        campaignVideoContainer.root.visibility = View.VISIBLE

        exoPlayerManager.setSource(
            campaignVideoContainer.contentVideo,
            video,
            this,
            ExoPlayerConfig(),
            object : VimeoVideoPlayer.Listener {
                override fun onStatusChanged(status: VimeoVideoPlayer.PlayerStatus) {
                    // The cover image is visible only in the Ready status. The overview controls
                    // are visible in Ready or Paused.
                    headerBinding.videoMoodContainer.videoCoverImageView.visibility =
                        if (status is VimeoVideoPlayer.PlayerStatus.Ready) View.VISIBLE else View.GONE
                    headerBinding.videoMoodContainer.videoOverviewGroup.visibility =
                        if (listOf(
                                VimeoVideoPlayer.PlayerStatus.Ready,
                                VimeoVideoPlayer.PlayerStatus.Paused
                            ).contains(status)
                        ) View.VISIBLE else View.GONE
                }

                override fun onSoundChanged(isEnabled: Boolean) {
                    val icon = if (isEnabled) DrawableRes.soundOn else DrawableRes.soundOff
                    headerBinding.videoMoodContainer.videoSoundImageView.setImageResource(icon)
                }
            }
        )

        analyticsTracker.trackHeaderVideoShown()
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
                // The placeholder is searched for in fullText, but since fullText starts with
                // xmasText, the index matches its position in the promotion line. The two
                // placeholder characters are drawn as the calendar icon.
                val xTextIndex = fullText.indexOf("%s")
                androidCalendar.setSpan(
                    CenteredImageSpan(requireContext(), DrawableRes.calendarIcon),
                    xTextIndex,
                    xTextIndex + "%s".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The underline covers exactly the appended link text. For example, with "Sale" and
            // link text "Info", fullText is "Sale Info" (length 9), so spanStart is 9 - 4 = 5 and
            // spanEnd is 9.
            val spanEnd = androidCalendar.length
            val spanStart = spanEnd - linkText.length

            // Underline the appended link text.
            val underlineSpan = UnderlineSpan()
            androidCalendar.setSpan(underlineSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            return androidCalendar
        }
        // A null or empty promotion line yields an empty text, and processViewState hides the
        // container in that case anyway.
        return ""
    }

    /**
     * Requests the notification permission on Android 13 and newer.
     */
    private fun requestNotificationPermission() {
        // The notification permission only exists as a runtime request from API 33, so older
        // versions skip it and nothing is dispatched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activityLauncher.launch(NotificationPermission.request())
        }
    }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            viewModel.dispatch(NotificationPermissionGranted)
        } else {
            viewModel.dispatch(NotificationPermissionDenied)
        }
    }

    /**
     * The header is inflated against the recycler for layout params but not attached. initHeader
     * adds it through the adapter.
     */
    private fun inflateCampaignHeader(): HeaderBinding =
        HeaderBinding.inflate(LayoutInflater.from(requireContext()), binding.campaignsRecycler, false).apply {
            liveStreamCta.liveStreamButton.setClickListener { onLiveShoppingClick() }
            shareNowButton.setClickListener {
                viewModel.dispatch(ShareRequested)
            }
            sortByButton.setClickListener { viewModel.dispatch(SortingRequested) }
        }

    private fun inflateRichContentHeader(): HeaderPageBinding =
        HeaderPageBinding.inflate(LayoutInflater.from(requireContext()), binding.campaignsRecycler, false).apply {
            liveStreamCtaRich.liveStreamButton.setClickListener { onLiveShoppingClick() }
            campaignInfo.shareNowButton.setClickListener { viewModel.dispatch(ShareRequested) }
            campaignInfo.sortByButton.setClickListener { viewModel.dispatch(SortingRequested) }
        }

    private fun openProductDetail(product: Product) {
        // A click is dropped whenever clickGuard returns false.
        if (!clickGuard.invoke()) {
            return
        }
        val productParcel = ProductParcel.from(product)
        navController.navigate(
            NavigationActions.createProductDetails(
                null,
                urlKey,
                null,
                titleView.text.toString(),
                endTime,
                sharedLink,
                productParcel
            )
        )
    }

    /**
     * Each getter below picks the view from the rich or plain header by hasRichContent. Reading
     * one inflates that lazy binding.
     */
    private val subtitleView: TextView
        get() = if (hasRichContent) richContentHeaderBinding.campaignSubtitleRich else headerBinding.campaignSubtitle

    private val titleView: TextView
        get() = if (hasRichContent) richContentHeaderBinding.campaignTitleRich else headerBinding.campaignTitle

    private val headerRoot: View
        get() = if (hasRichContent) richContentHeaderBinding.root else headerBinding.root

    private val contentRootView: View
        get() = if (hasRichContent) richContentHeaderBinding.campaignInfo.root else headerBinding.root

    private val ctaContainer: View
        get() = (if (hasRichContent) richContentHeaderBinding.liveStreamCtaRich else headerBinding.liveStreamCta).root

    private val headerBarBannerView: HeaderBarBannerView
        get() = if (hasRichContent) richContentHeaderBinding.headerBarBannerRich else headerBinding.headerBarBanner

    private val campaignEndDateView: TextView
        get() = if (hasRichContent) richContentHeaderBinding.campaignInfo.campaignEndDateRich else headerBinding.campaignEndDate

    private val campaignMessageLineView: TextView
        get() = if (hasRichContent) richContentHeaderBinding.campaignMessageLineRich else headerBinding.campaignMessageLine

    private val themeDayImage: ImageView
        get() = if (hasRichContent) richContentHeaderBinding.themeDayImageRich else headerBinding.themeDayImage

    private val xmasTextContainer: FrameLayout
        get() = if (hasRichContent) richContentHeaderBinding.xmasTextContainerRich else headerBinding.xmasTextContainer

    private val xmasTextView: TextView
        get() = if (hasRichContent) richContentHeaderBinding.xmasTextRich else headerBinding.xmasText
}
