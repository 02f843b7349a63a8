/*
 * Shows one campaign as a single scrolling list: a header on top, then a staggered grid of
 * products and content infusions, then a loading footer and a slider footer with other campaigns.
 * onCreate reads the intent. It either hands a prefilled campaign list to the view model or asks
 * the view model to load the campaign by slug. Every CampaignDetailsViewState the view model emits
 * goes through renderViewState, which fills the header, the grid and the footers. The
 * hasRichContent flag decides which of two header bindings is used, and every header getter reads
 * it. onStart subscribes to the pagination, scroll, header, slider and banner streams and
 * registers for bus events, onStop unregisters, and the pause, resume, back and sort paths post
 * video events on the same bus.
 */
package de.draveria.android.campaign.cdp

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.PersistableBundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import de.draveria.android.Constants
import de.draveria.android.FontUtils
import de.draveria.android.R
import de.draveria.android.Utils
import de.draveria.android.banner.BannerViewModel
import de.draveria.android.campaign.CampaignParcel
import de.draveria.android.campaign.GridItemInterface
import de.draveria.android.campaign.HeaderBarBannerParcel
import de.draveria.android.campaign.OnPageReachThreshold
import de.draveria.android.campaign.cdp.grid.CampaignGridItemDecoration
import de.draveria.android.campaign.cdp.grid.CdpStaggeredGridLayoutManager
import de.draveria.android.campaign.cdp.richcontent.RichContentAdapter
import de.draveria.android.campaign.cdp.richcontent.RichContentRecyclerDecoration
import de.draveria.android.campaign.slider.CampaignSlider
import de.draveria.android.databinding.ActivityCampaignDetailsBinding
import de.draveria.android.databinding.ProductListHeaderLayoutBinding
import de.draveria.android.databinding.ViewRichContentListBinding
import de.draveria.android.domain.SharingManager
import de.draveria.android.domain.web.VideoWebClient
import de.draveria.android.eventbus.EventBusWrapper
import de.draveria.android.getTitleTextView
import de.draveria.android.grid.CampaignGridAdapter
import de.draveria.shared.fadeOut as hideAnimated
import de.draveria.android.loadImage as load
import de.draveria.android.presentation.activities.TimerActivity
import de.draveria.android.presentation.adapters.ProductCellCalculator
import de.draveria.android.presentation.fragments.AdditionalInfoOverlay
import de.draveria.android.presentation.fragments.ChristmasDialogFragment
import de.draveria.android.presentation.utils.MessageUtils
import de.draveria.android.presentation.utils.PdpTransitionCache
import de.draveria.android.presentation.views.VerticallyCenteredImageSpan
import de.draveria.android.product.ProductDetailsActivity
import de.draveria.android.product.ProductParcel
import de.draveria.android.shouldShowReadMore
import de.draveria.shared.fadeIn as showAnimated
import de.draveria.android.supportsSceneTransitions
import de.draveria.android.transport.ForceResetVideoEvent
import de.draveria.android.transport.PauseVideoEvent
import de.draveria.android.transport.ResetVideoEvent
import de.draveria.android.transport.ResumeVideoEvent
import de.draveria.android.transport.TrackProductListImpressionEvent
import de.draveria.android.transport.UserConfigEvent
import de.draveria.domain.campaign.CampaignDetailsViewState
import de.draveria.domain.campaign.CampaignShared
import de.draveria.domain.campaign.GetCampaign
import de.draveria.domain.campaign.GetXmasBanner
import de.draveria.domain.campaign.LiveShoppingCtaClicked
import de.draveria.domain.campaign.LoadNextPage
import de.draveria.domain.campaign.Refresh
import de.draveria.domain.campaign.RequestRvpTooltip
import de.draveria.domain.campaign.ShareCampaign
import de.draveria.domain.campaign.ShowPrefilledCampaign
import de.draveria.domain.campaign.UpdateSorting
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridItem
import de.draveria.domain.entities.campaign.Sorting
import de.draveria.domain.entities.campaign.XmasBanner
import de.draveria.domain.entities.campaign.ci.Deeplink
import de.draveria.domain.entities.campaign.richcontent.Hotspot
import de.draveria.domain.entities.product.Product
import de.draveria.domain.recentlyviewed.RvpToolbar
import de.draveria.domain.toggle.RvpFeatureEnabled
import de.draveria.shared.animateSizeChange as animateHeight
import de.draveria.shared.domain.base.isNotNullOrEmpty
import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner
import de.draveria.shared.fadeIn
import de.draveria.shared.fadeOut
import de.draveria.shared.getFloatResource as getFloatValue
import de.draveria.shared.isTablet
import de.draveria.shared.setDebouncedClickListener as onClick
import de.draveria.shared.screenWidth
import de.draveria.shared.addScrollListener as setOnNewScrollListener
import de.draveria.shared.view.HeaderBarBannerView
import java.util.ArrayList
import kotlin.math.roundToInt
import org.jetbrains.anko.intentFor

/**
 * Acts as the swipe-refresh listener through onRefresh. Also receives the GridItemInterface
 * callbacks (bindItem, onLinkClicked, onDeeplinkClicked, openUrl, onDetached) when grid cells are
 * tapped.
 */
class CampaignDetailsActivity : TimerActivity(),
    SwipeRefreshLayout.OnRefreshListener, GridItemInterface {
    /**
     * Assigned first in onCreate. Both lazy header bindings inflate against
     * binding.campaignsRecycler, so neither may be touched before this is set.
     */
    lateinit var binding: ActivityCampaignDetailsBinding
    /**
     * Read in onActivityReenter, which needs its cached bitmap, so it must be initialised before
     * returning from a product screen.
     */
    lateinit var pdpTransitionCache: PdpTransitionCache

    /**
     * Stays 0 until onCreate reads R.integer.columns_num. gridWidth and gridAdapter divide by it,
     * and gridLayoutManager is built with it, so none of them may be read earlier; with 0, the
     * integer divisions throw ArithmeticException.
     */
    private var columnCount = 0
    /**
     * Equals the full screen width on phones and a resource percentage of it on tablets. Both
     * mood-container height formulas scale from it.
     */
    private var imageWidth = 0

    /**
     * Holds the item found under R.id.sort and stays null until onCreateOptionsMenu runs.
     * updateShareMenuIcon tints it while a non-standard sorting is active.
     */
    private var sharingMenuItem: MenuItem? = null
    /**
     * When set, onActivityReenter replaces its drawable with a copy of the cached transition
     * bitmap.
     */
    private var transitionImage: ImageView? = null

    /** Indicates if given campaign has Rich Content section or not. */
    private var hasRichContent: Boolean = false

    /**
     * First taken from the selected prefilled campaign, then replaced on every rendered campaign.
     * A null or empty value hides the inline live-stream button and makes the scroll listener skip
     * the sticky-button logic.
     */
    var liveShoppingUrl: String? = null
        private set
    /**
     * Starts from the sale-id extra and is overwritten with campaign.urlKey on each render. It is
     * used for loading, network reloads, the xmas banner request, hotspot links and the
     * product-details extras.
     */
    var campaignSlug: String? = null
        private set
    /**
     * Only ever read from the intent, and forwarded unchanged to product details.
     */
    private var campaignWordSlug: String? = null
    /**
     * Filled from the rendered campaign and passed on to hotspot links and product details.
     */
    private var campaignEndTime: String? = null
    private var campaignId: String? = null
    /**
     * Set once the theme-day banner has been animated in, so later renders only set its height
     * instead of animating again.
     */
    private var bannersRefreshed = false
    /**
     * Buffers impression products until 20 are collected; they are then sent in one analytics call
     * and the buffer is cleared.
     */
    private val trackedProducts = ArrayList<Product>()

    // Initial Values
    private var campaignLoaded = true
    /**
     * True unless the intent carried a non-empty campaign list. It decides whether renderViewState
     * builds the header, how Up navigation works, whether the enter transition is postponed, and
     * whether the theme-day banner animates.
     */
    private var noPrefilledCampaign = true
    /**
     * Mirrors the checked sort menu item so that reselecting it is ignored. reloadCampaign resets
     * it to standard.
     */
    private var selectedSortId = R.id.standard

    /**
     * Column width with three item spacings removed. Example: a 1080 px screen, 16 px spacing and
     * 2 columns give (1080 - 48) / 2 = 516.
     */
    private val gridWidth: Int by lazy {
        (screenWidth() - resources.getDimensionPixelOffset(R.dimen.recycler_item_spacing).times(3)) / columnCount
    }

    /**
     * Cell height derived from gridWidth and handed to gridAdapter, so it is also first computed
     * after columnCount is set.
     */
    private val productCellHeight: Int by lazy {
        ProductCellCalculator.calculateCellHeight(this, gridWidth)
    }

    private val gridLayoutManager: CdpStaggeredGridLayoutManager by lazy {
        CdpStaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * Created during onCreate's addOnScrollListener call. It emits loadNextPageEvents once the
     * threshold from R.integer.cdp_pagination_threshold is reached, plus scrollingStartedEvents;
     * onStart subscribes to both.
     */
    private val scrollListener: OnPageReachThreshold by lazy {
        OnPageReachThreshold(gridLayoutManager, resources.getInteger(R.integer.cdp_pagination_threshold))
    }

    private val gridDecoration: CampaignGridItemDecoration by lazy {
        CampaignGridItemDecoration(
            resources.getDimensionPixelOffset(R.dimen.recycler_item_spacing)
        )
    }

    /**
     * The width passed here is the plain screenWidth / columnCount, without the spacing subtracted
     * in gridWidth. Example: 1080 px and 2 columns give 540 here but 516 for the cell-height
     * calculation.
     */
    private val gridAdapter: CampaignGridAdapter by lazy {
        CampaignGridAdapter(
            this,
            isTablet(),
            columnCount,
            screenWidth() / columnCount,
            productCellHeight,
            resources.getDimension(R.dimen.cdp_product_extra_vetical_spacing).roundToInt()
        )
    }

    private val richContentAdapter: RichContentAdapter by lazy { RichContentAdapter() }
    /**
     * Added to the adapter as the first footer. renderViewState shows it only while the next page
     * is loading.
     */
    private val progressBarFooter: ProgressBar by lazy { ProgressBar(this) }
    /**
     * Added as the second footer, after the progress bar. It is visible whenever the view state is
     * not loading, and its clicks reload this screen with another campaign.
     */
    private val sliderFooter: CampaignSlider by lazy {
        CampaignSlider(this)
    }
    /**
     * Inflated lazily against the recycler. onStart subscribes to banners in both header bindings,
     * so both get inflated even though only one is ever added to the grid.
     */
    val headerBinding: ProductListHeaderLayoutBinding by lazy { inflateCampaignHeader() }
    val richContentHeaderBinding: ViewRichContentListBinding by lazy { inflateRichContentHeader() }

    private val sortingIconColor: ColorStateList by lazy {
        getColorStateList(R.color.dusty_teal)
    }

    /**
     * Cached on first use, so the theme-day banner always gets the same height for this activity
     * instance.
     */
    private val themeDayHeight: Int by lazy {
        computeThemeDayHeight()
    }

    private lateinit var viewModel: CampaignDetailsViewModel
    private lateinit var bannerViewModel: BannerViewModel

    /**
     * When returning from product details, shows a copy of the cached bitmap so the view never
     * holds the cache's own instance. Recycled bitmaps are skipped because Bitmap.copy cannot be
     * called on them.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent) {
        super.onActivityReenter(resultCode, data)
        transitionImage?.let {
            val bitmap = pdpTransitionCache.bitmap

            if (bitmap != null && !bitmap.isRecycled) {
                // Show a copy of the cached transition bitmap
                val bitmapCopy = bitmap.copy(bitmap.config, false)
                it.setImageDrawable(BitmapDrawable(resources, bitmapCopy))
            }
        }
    }

    /**
     * The order matters here. hasRichContent and noPrefilledCampaign must be known before the
     * transition setup. columnCount must be set before any lazy grid member is read. View models
     * must exist before the first dispatch.
     */
    @SuppressLint("NewApi")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        binding = ActivityCampaignDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Index into the list after parcels without a campaign have been dropped by mapNotNull
        // below, and 0 when the extra is missing.
        val selectedIndex = intent.getIntExtra("campaigns_index", 0)
        val campaignList = intent.getParcelableArrayListExtra<CampaignParcel>(
            Constants.extraCampaignList
        )?.mapNotNull {
            it.campaign
        }
        val headerBarBannerParcel: HeaderBarBannerParcel? = intent.getParcelableExtra(
            Constants.extraHeaderBarBanner
        )
        val headerBarBanner = headerBarBannerParcel?.headerBarBanner

        // Computed early from the selected campaign because setupSharedElementTransition, the
        // enter animation choice and the postpone check all read it before any view state arrives.
        hasRichContent = campaignList?.let { campaigns ->
            val selectedCampaign = campaigns[selectedIndex]
            selectedCampaign.richContent?.isNotEmpty() == true
        } ?: false
        liveShoppingUrl = campaignList?.let { campaigns ->
            campaigns[selectedIndex].liveShoppingWebViewUrl
        }

        // These extras seed the state that loadCampaignFromIntent needs when no prefilled list was
        // passed.
        campaignSlug = intent.getStringExtra(Constants.extraSaleId)
        campaignId = intent.getStringExtra(Constants.extraCampaignId)
        campaignWordSlug = intent.getStringExtra(Constants.extraSaleWordId)

        initViewModels()
        initActivity()

        val toolbar = binding.toolbar
        setupToolbar(toolbar)
        setupSharedElementTransition()

        // Example: with a tablet percentage of 0.6 and a 2000 px screen, imageWidth is 1200.
        imageWidth = if (isTablet())
            (screenWidth() * resources.getFloatValue(R.dimen.campaign_details_image_width_percent)).toInt()
        else
            screenWidth()

        setToolbarTextAlpha(true, false)

        binding.swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_color3, R.color.swipe_refresh_color1, R.color.swipe_refresh_color4, R.color.swipe_refresh_color2)
        binding.swipeRefresh.setOnRefreshListener(this)

        // Assigning columnCount here, before addOnScrollListener, makes scrollListener and
        // gridLayoutManager build with the real column count.
        binding.campaignsRecycler.apply {
            columnCount = resources.getInteger(R.integer.columns_num)
            setHasFixedSize(true)
            addOnScrollListener(scrollListener)
        }

        // Landscape and rich-content campaigns use this slide-in animation. onBackPressed uses the
        // same two conditions to choose the plain finish path.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE || hasRichContent) {
            overridePendingTransition(R.anim.swipe_in, R.anim.dialog_hide)
        }

        gridLayoutManager.K1(false)
        binding.campaignsRecycler.layoutManager = gridLayoutManager
        // With no item animator, clearing and refilling the grid on sort, refresh or reload
        // happens without change animations.
        binding.campaignsRecycler.itemAnimator = null
        binding.campaignsRecycler.adapter = gridAdapter
        binding.campaignsRecycler.addItemDecoration(gridDecoration)

        // Footer order matters: the progress bar comes before the slider, so the slider stays last
        // in the list.
        gridAdapter.addFooter(progressBarFooter)
        gridAdapter.addFooter(sliderFooter)

        // A prefilled list is rendered at once through ShowPrefilledCampaign and gets its header
        // immediately. Otherwise the campaign is fetched by slug, and renderViewState adds the
        // header when the campaign arrives.
        if (campaignList?.isNotEmpty() == true) {
            noPrefilledCampaign = false
            viewModel.dispatch(ShowPrefilledCampaign(selectedIndex, campaignList, headerBarBanner))
            initHeader(false)
        } else {
            loadCampaignFromIntent()
        }

        // The enter transition is postponed only when animations are on, there is no rich content
        // and the campaign was prefilled. The one-shot pre-draw listener below then starts it on
        // the header's first draw.
        if (shouldPostponeTransition().not()) {
            postponeEnterTransition()
        }
        headerBinding.root.let {
            scheduleStartPostponedTransition(it)
        }

        binding.offlineViewLayout.root.setOnClickListener {
            binding.offlineViewLayout.root.visibility = View.GONE
        }
        // Tapping the tooltip only hides it; the view model is not told.
        binding.rvpTooltip.onClick { binding.rvpTooltip.fadeOut() }

        // Must run after the adapter and header setup, because its scroll callback measures
        // whichever live-stream button the header getters currently return.
        setupLiveStreamCtaButtons()
    }

    /**
     * The inflated menu depends on the RVP toggle. With it enabled, the action opens recently
     * viewed products and sharing moves to the header's share button; otherwise the action
     * dispatches ShareCampaign.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        setToolbarTextAlpha(true, false)

        if (featureToggles.rvpState == RvpFeatureEnabled) {
            menuInflater.inflate(R.menu.cdp, menu)
            val counterId = menu.findItem(R.id.rvp_action)
            // Tapping the counter also fades out a visible RVP tooltip before navigating, so the
            // tooltip does not stay over the next screen.
            counterId.actionView.setOnClickListener {
                if (binding.rvpTooltip.visibility == View.VISIBLE) {
                    binding.rvpTooltip.fadeOut()
                }
                routerViewModel.openRecentlyViewedProducts(RvpToolbar)
            }
        } else {
            menuInflater.inflate(R.menu.products_list_menu, menu)
            val counterId = menu.findItem(R.id.action_share)
            counterId.actionView.setOnClickListener {
                viewModel.dispatch(ShareCampaign)
            }
        }
        // findItem returns null if the inflated menu has no R.id.sort item, which is why the field
        // is nullable.
        sharingMenuItem = menu.findItem(R.id.sort)

        FontUtils.applyMenuFont(this, menu)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Bus callback, delivered only while registered between onStart and onStop. It hands the event
     * to handleUserConfigEvent.
     */
    fun onEvent(event: UserConfigEvent) = handleUserConfigEvent(event)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        return when (itemId) {
            R.id.standard, R.id.price, R.id.quant -> {
                // Reselecting the active sort returns early, which avoids clearing the grid and
                // requesting the same order again.
                if (itemId == selectedSortId) return true

                selectedSortId = itemId
                item.isChecked = true
                // The grid is cleared in applySorting before UpdateSorting is dispatched, so items
                // in the old order are never mixed with the newly sorted ones.
                val sorting = sortingFromMenuId(selectedSortId)
                applySorting(sorting)
                viewModel.dispatch(UpdateSorting(sorting))
                true
            }
            android.R.id.home -> {
                // A prefilled campaign was opened from an in-app list, so Up behaves like Back.
                // Otherwise the router navigates up.
                if (noPrefilledCampaign) {
                    routerViewModel.navigateUp()
                } else {
                    onBackPressed()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Any id other than price or quant, including standard, maps to STANDARD.
     */
    private fun sortingFromMenuId(menuId: Int): Sorting = when (menuId) {
        R.id.price -> Sorting.PRICE
        R.id.quant -> Sorting.QUANTITY
        else -> Sorting.STANDARD
    }

    /**
     * Empties the grid, tints the sort icon when the sorting is not STANDARD, records the choice
     * and pauses playing videos. The refill comes from the view model's next state.
     */
    private fun applySorting(sorting: Sorting) {
        gridAdapter.clearItems()
        binding.campaignsRecycler.l1(0)
        updateShareMenuIcon(show = Sorting.STANDARD != sorting)
        analytics.trackSortingSelected(sorting.name)
        EventBusWrapper.getInstance().post(PauseVideoEvent())
    }

    /**
     * Saves analytics state. onRestoreInstanceState restores it together with the adapter's state.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        analytics.saveState()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        analytics.restoreState()
        gridAdapter.restoreState()
    }

    /**
     * Clears the grid before Refresh so that the refreshed state replaces, rather than appends to,
     * the old items. Videos are reset as well.
     */
    override fun onRefresh() {
        gridAdapter.clearItems()
        viewModel.dispatch(Refresh)
        EventBusWrapper.getInstance().post(ResetVideoEvent())
    }

    /**
     * Adds at most one header to the grid. When the content type changed, the old header is
     * removed first, so the guard below lets the other binding be added.
     */
    private fun initHeader(hasContentTypeChanged: Boolean) {
        if (hasContentTypeChanged) {
            gridAdapter.removeHeader()
        }

        if (gridAdapter.headerCount == 1) {
            return
        }

        // Rich content prepares its own recycler. The standard header only needs its mood
        // container sized before it is attached.
        if (hasRichContent) {
            initRichContentHeader()
        } else {
            applyStandardMoodHeight()
        }

        gridAdapter.addHeader(getHeaderRootView())
        // Tapping the promotion line requests the xmas banner for the current slug. The result
        // comes back as viewState.xmasBanner and opens a dialog.
        getXmasTextContainer().onClick {
            campaignSlug?.let { viewModel.dispatch(GetXmasBanner(it)) }
        }
    }

    /**
     * Sizes the mood container with the same divisor that loadMoodMedia uses for its fallback.
     * Example: imageWidth 1200 gives a height of about 900.
     */
    private fun applyStandardMoodHeight() {
        headerBinding.campaignMoodContainer.apply {
            layoutParams.width = imageWidth
            layoutParams.height = (imageWidth / 1.3333334f).toInt()
        }
    }

    /**
     * The hotspot listener is reassigned on every call. The adapter and the decoration are
     * attached only the first time, so repeated header setup does not stack decorations.
     */
    private fun initRichContentHeader() {
        richContentAdapter.setOnHotspotClickListener { hotspot: Hotspot ->
            routerViewModel.openHotspotLink(
                hotspot.link,
                getCampaignTitleView().text.toString(),
                campaignSlug,
                campaignEndTime
            )
            analytics.trackHotspotClicked(hotspot.link)
        }

        richContentHeaderBinding.richContentRecycler.apply {
            if (adapter == null) {
                adapter = richContentAdapter

                val decoration = RichContentRecyclerDecoration(
                    resources.getDimensionPixelSize(R.dimen.rich_content_video_horizontal_padding)
                )
                addItemDecoration(decoration)
            }
        }
    }

    /**
     * The state observer is registered before initialize, so the first emitted state is rendered.
     * Null states are ignored.
     */
    private fun initViewModels() {
        bannerViewModel = viewModelCreator.create(viewModelFactory, this, BannerViewModel::class.java)
        viewModel = viewModelCreator.create(viewModelFactory, this, CampaignDetailsViewModel::class.java)
        viewModel.viewState.observe(
            this,
            Observer {
                it?.let(::renderViewState)
            }
        )

        viewModel.initialize()
    }

    /**
     * Returns true when animations are off, the campaign has rich content, or nothing was
     * prefilled. In those cases no shared-element exit transition is set and the enter transition
     * is not postponed.
     */
    private fun shouldPostponeTransition() = !Utils.areAnimationsEnabled(this) || hasRichContent || noPrefilledCampaign

    /**
     * The listener removes itself on the first pre-draw, so startPostponedEnterTransition runs
     * once. Returning true lets that frame draw.
     */
    private fun scheduleStartPostponedTransition(view: View) {
        view.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    startPostponedEnterTransition()
                    return true
                }
            }
        )
    }

    /**
     * SRC_IN replaces the icon's colours with sortingIconColor. Passing null removes the tint, so
     * the icon is back to normal for standard sorting.
     */
    private fun updateShareMenuIcon(show: Boolean) {
        sharingMenuItem?.let {
            if (show) {
                MenuItemCompat.setIconTintMode(it, PorterDuff.Mode.SRC_IN)
                MenuItemCompat.setIconTintList(it, sortingIconColor)
            } else {
                MenuItemCompat.setIconTintList(it, null)
            }
        }
    }

    /**
     * An expired or not-found campaign leaves the screen and skips the rest of the rendering.
     * Otherwise the indicators, header, grid and slider are updated in that order from the same
     * state.
     */
    fun renderViewState(viewState: CampaignDetailsViewState) {
        if (viewState.isExpired) {
            routerViewModel.navigateUp()
            val toast = Toast.makeText(this, R.string.campaign_expired, Toast.LENGTH_SHORT)
            toast.show()
            return
        }
        if (viewState.isNotFound) {
            routerViewModel.openHome()
            return
        }

        binding.progressBar.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
        binding.swipeRefresh.isRefreshing = viewState.isRefreshing
        // The slider footer is the inverse of the main progress bar: hidden while loading, shown
        // once the load is done.
        sliderFooter.visibility = if (viewState.isLoading.not()) View.VISIBLE else View.GONE
        if (viewState.showRvpTooltip) {
            binding.rvpTooltip.fadeIn()
        }
        progressBarFooter.visibility = if (viewState.isLoadingNextPage) View.VISIBLE else View.GONE

        // Header fields are refreshed only when the state carries a campaign. The grid and slider
        // below are updated even without one.
        viewState.campaign?.let { campaign ->
            campaignSlug = campaign.urlKey
            campaignEndTime = campaign.endTime
            campaignId = campaign.id

            trackCampaignView(campaign.name)

            // Must be computed before hasRichContent is reassigned, because every header getter
            // switches on that flag. Example: a prefilled rich campaign that loads with empty
            // richContent gives true, so the rich header is removed and the standard one is added.
            val hasContentTypeChanged = hasRichContent != campaign.richContent.isNotEmpty()
            hasRichContent = campaign.richContent.isNotEmpty()
            liveShoppingUrl = campaign.liveShoppingWebViewUrl
            // Prefilled campaigns already got their header in onCreate. Only a first fetched
            // campaign or a content-type switch builds it here.
            if (noPrefilledCampaign || hasContentTypeChanged) {
                initHeader(hasContentTypeChanged)
            }

            // Fill the header info
            supportActionBar?.title = campaign.name
            getCampaignTitleView().text = campaign.name
            getCampaignSubtitleView().text = campaign.subline

            getCampaignEndDateView().text =
                "${resources.getString(R.string.ending)} ${campaign.endTimeFormatted?.trim()}"

            // The promotion container hides when the line is null or empty; buildPromotionText
            // then also returns an empty text.
            getXmasTextContainer().visibility =
                if (campaign.promotionLine.isNullOrEmpty()) View.GONE else View.VISIBLE
            getXmasTextView().text = buildPromotionText(campaign.promotionLine)

            getMessageLineView().visibility = if (campaign.messageLine == null) View.GONE else View.VISIBLE
            campaign.messageLine?.let { Utils.showMessageLine(getMessageLineView(), it, null) }

            // Mood media belongs to the standard header only, and loads only when the state asks
            // for it.
            if (viewState.shouldLoadMood && !hasRichContent) {
                loadMoodMedia(campaign)
            }

            if (hasRichContent) {
                val richContentRoot = richContentHeaderBinding.root
                richContentRoot.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            richContentRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                )
                // Rich content items are replaced on every render that carries a rich campaign.
                richContentAdapter.setItems(campaign.richContent)
            }

            // Banners and the live-stream UI use the getters, so they target the header chosen by
            // the hasRichContent value that was just updated.
            updateHeaderBanner(viewState.headerBarBanner, viewState.themeDayBannerUrl)
            updateLiveStreamUi(campaign)
        }
        // Each state carrying an xmasBanner shows the Christmas dialog again.
        viewState.xmasBanner?.let(::showXmasBanner)
        if (viewState.error != null) {
            MessageUtils.showErrorMessage(getMessageContainer(), getString(R.string.message_error))
        }
        // After the dialog opens, CampaignShared is dispatched. The tracked link is the one stored
        // under the "unknown" key, or an empty string.
        if (viewState.isShareRequested) {
            viewState.shareChannels?.let {
                SharingManager.showShareDialog(this, it)
                analytics.trackCampaignShared(it["unknown"]?.link.orEmpty())
                viewModel.dispatch(CampaignShared)
            }
        }

        // Update the grid
        gridAdapter.setItems(viewState.gridItems, viewState.campaign?.name)
        // The jump-to-products button scrolls to the first grid item after the header
        if (viewState.gridItems.isNotEmpty()) {
            // SNAP_TO_START lines the target's top up with the list top. The target is
            // headerCount, meaning the first grid item after the header: with one header, that is
            // position 1.
            val smoothScroller = object : LinearSmoothScroller(this) {
                override fun getVerticalSnapPreference(): Int {
                    return LinearSmoothScroller.SNAP_TO_START
                }
            }
            smoothScroller.targetPosition = gridAdapter.headerCount
            // The button's listener is replaced on every render that has items, so it always uses
            // the latest scroller.
            binding.jumpToProductsButton.onClick {
                binding.jumpToProductsConstraintLayout.fadeOut()
                binding.campaignsRecycler.layoutManager?.startSmoothScroll(smoothScroller)
            }
        }
        // Update the slider
        sliderFooter.setCampaigns(getString(R.string.current_sales), viewState.sliderCampaigns, viewState.currentCampaignIndex)
    }

    /**
     * Returns a new view that is not attached to any layout, so nothing on this screen shows the
     * timer.
     */
    override fun getTimerView(): View = View(this)

    /**
     * Error messages from renderViewState are anchored to the recycler.
     */
    override fun getMessageContainer(): View = binding.campaignsRecycler

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        analytics.trackOrientationChanged()
    }

    /**
     * Every subscription here is registered again on each start through addDisposable. The bus is
     * registered here and unregistered in onStop, so bus events are delivered only in between.
     */
    override fun onStart() {
        super.onStart()
        EventBusWrapper.getInstance().register(this)

        // Hide network failure message if connected
        binding.offlineViewLayout.root.visibility = if (Utils.isOnline(application)) View.GONE else View.VISIBLE

        // Start listening for pagination events
        addDisposable(
            scrollListener.loadNextPageEvents.subscribe {
                viewModel.dispatch(LoadNextPage)
            }
        )
        // Start listening for scroll start events
        addDisposable(
            scrollListener.scrollingStartedEvents.subscribe { scrollingStarted ->
                if (scrollingStarted) binding.jumpToProductsConstraintLayout.fadeOut()
            }
        )
        // Start listening for header attach events
        addDisposable(
            gridAdapter.headerAttachedEvents.subscribe { attached ->
                setToolbarTextAlpha(attached, true)
            }
        )
        // Start listening for campaign clicks in the slider
        addDisposable(
            sliderFooter.campaignSliderClicks.subscribe { campaignInfo ->
                reloadCampaign(campaignInfo.first, campaignInfo.second.toInt())
            }
        )
        // Both headers are subscribed because either one may be shown, or switched in, after a
        // content-type change.
        subscribeHeaderBarBanner(headerBinding.headerBarBanner)
        subscribeHeaderBarBanner(richContentHeaderBinding.headerBarBannerRich)

        // The view model decides whether the RVP tooltip shows; the answer arrives as
        // showRvpTooltip.
        viewModel.dispatch(RequestRvpTooltip)
    }

    /**
     * Wires one banner view's link, close and seen streams to navigation, to the banner view model
     * and to analytics.
     */
    private fun subscribeHeaderBarBanner(bannerView: HeaderBarBannerView) {
        addDisposable(
            bannerView.linkClicks.subscribe { linkAndName -> openLinkAndTrack(linkAndName) }
        )
        addDisposable(
            bannerView.closeClicks.subscribe { idAndName -> dispatchBannerPair(idAndName) }
        )
        addDisposable(
            bannerView.seenEvents.subscribe { name -> trackHeaderBannerSeen(name) }
        )
    }

    /**
     * Clears the refresh spinner and the progress bar, so a load left unfinished does not leave
     * them showing on return.
     */
    override fun onStop() {
        super.onStop()
        EventBusWrapper.getInstance().unregister(this)

        // Hide loading indicators
        resetLoadingIndicators()
    }

    /**
     * Videos are paused whenever the screen leaves the foreground; onResume posts the matching
     * resume event.
     */
    override fun onPause() {
        super.onPause()
        EventBusWrapper.getInstance().post(PauseVideoEvent())
    }

    override fun onDetached() {}

    override fun onLinkClicked(headlineText: String?, bodyText: String?) {
        showDialogFragment(AdditionalInfoOverlay.newInstance(headlineText, bodyText, null), "ReadMoreCIOverlay")
    }

    override fun onDeeplinkClicked(headlineText: String?, bodyText: String?, deeplink: Deeplink?) {
        showDialogFragment(AdditionalInfoOverlay.newInstance(headlineText, bodyText, deeplink), "ReadMoreCIOverlay")
    }

    /**
     * Videos are reset before leaving. Landscape, a campaign reloaded from the slider, and rich
     * content finish at once with a fade; every other case goes through hideOverlaysAndExit for
     * the shared-element return.
     */
    override fun onBackPressed() {
        supportFragmentManager.beginTransaction().h()
        EventBusWrapper.getInstance().post(ResetVideoEvent())
        EventBusWrapper.getInstance().post(ForceResetVideoEvent())

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE || !campaignLoaded || hasRichContent) {
            finish()
            overridePendingTransition(R.anim.no_animation, R.anim.pdp_fade_out)
        } else {
            hideOverlaysAndExit()
        }
    }

    /**
     * Restarts the timer, then asks videos to resume.
     */
    override fun onResume() {
        super.onResume()
        restartTimer()
        EventBusWrapper.getInstance().post(ResumeVideoEvent())
    }

    /**
     * Example: the offline view is visible and retryNavigation is true, so it fades out and the
     * campaign is fetched again by slug. If the view is gone and retryNavigation is false, it
     * fades in instead.
     */
    override fun onNetworkChanged(retryNavigation: Boolean) {
        val shouldReload = binding.offlineViewLayout.root.visibility == View.VISIBLE && retryNavigation
        if (binding.offlineViewLayout.root.visibility == View.GONE && !retryNavigation)
            binding.offlineViewLayout.root.showAnimated()

        if (shouldReload) {
            binding.offlineViewLayout.root.hideAnimated()
            campaignSlug?.let {
                gridAdapter.clearItems()
                viewModel.dispatch(GetCampaign(it))
            }
        }
    }

    /**
     * Passes the product, and the tapped image and price views, as shared elements. The status and
     * navigation bar backgrounds are added when present, so they join the transition. Tablets
     * start the activity without the transition bundle.
     */
    fun openProductDetails(views: List<View?>, product: Product) {
        val intent = intentFor<ProductDetailsActivity>()
        val productParcel = ProductParcel.fromProduct(product)
        intent.putExtra(Constants.extraProduct, productParcel)
        val sharedElements = ArrayList<androidx.core.util.Pair<View?, String?>>()
        if (supportsSceneTransitions()) {
            for (view in views) {
                sharedElements.add(androidx.core.util.Pair.create(view, view?.transitionName))
            }
            val decorView = window.decorView
            val statusBar = decorView.findViewById<View>(android.R.id.statusBarBackground)
            val navigationBar = decorView.findViewById<View>(android.R.id.navigationBarBackground)
            if (navigationBar != null) {
                sharedElements.add(androidx.core.util.Pair(navigationBar, navigationBar.transitionName))
            }
            if (statusBar != null) {
                sharedElements.add(androidx.core.util.Pair(statusBar, statusBar.transitionName))
            }
        }
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            *sharedElements.toTypedArray()
        )
        // The campaign title is read from whichever header is active, together with the stored end
        // time, slug and word slug.
        intent.putExtra("ProductDetailsActivity.CAMPAIGN_NAME_EXTRA", getCampaignTitleView().text)
        intent.putExtra("ProductDetailsActivity.CAMPAIGN_END_DATE_EXTRA", campaignEndTime)
        intent.putExtra("ProductDetailsActivity.CAMPAIGN_SLUG_EXTRA", campaignSlug)
        intent.putExtra("ProductDetailsActivity.CAMPAIGN_WORD_SLUG_EXTRA", campaignWordSlug)
        if (!isTablet()) {
            startActivity(intent, options.toBundle())
        } else {
            startActivity(intent)
        }
    }

    /**
     * Products open details, Vimeo cells do nothing here, and the other content infusions act
     * according to their contentType. Types that are not listed do nothing.
     */
    override fun bindItem(item: GridItem, view: ImageView?, textView: View?, priceLayout: View?) {
        if (item.isProduct) {
            val product = item.genericContent as Product
            openProductDetails(listOf(view, priceLayout), product)
        } else {
            if (isVimeoVideoType(item.contentType)) {
                return
            }
            val contentInfusion = item.genericContent as ContentInfusion
            val headlineText = contentInfusion.headline?.text
            val bodyText = contentInfusion.body?.text
            val additionalText = contentInfusion.additionalText?.text
            val deeplink = contentInfusion.deeplink
            val testimonial = contentInfusion.testimonial

            // Example: body "Soft cotton" and additional "100%" give "Soft cotton (100%)". An
            // additional text on its own is used as is, and two blank texts give "".
            val finalAdditionalText =
                if (bodyText.isNullOrBlank() && additionalText.isNullOrBlank()) {
                    ""
                } else if (bodyText.isNullOrBlank().not()) {
                    if (additionalText.isNullOrBlank()) {
                        bodyText
                    } else {
                        "$bodyText ($additionalText)"
                    }
                } else {
                    additionalText
                }

            when (item.contentType) {
                "ci_image" -> {
                    // Image infusions only navigate, and only when they carry a deeplink.
                    deeplink?.let { openUrl(it.value) }
                }

                "ci_collage", "ci_text", "ci_image_and_text" -> {
                    // For testimonials on phones, the combined text becomes the overlay's first
                    // argument and the headline its second. Tablets keep the headline first, and
                    // non-testimonials use the plain body.
                    showDialogFragment(
                        if (isTablet() && testimonial) {
                            AdditionalInfoOverlay.newInstance(headlineText, finalAdditionalText, deeplink)
                        } else if (testimonial) {
                            AdditionalInfoOverlay.newInstance(finalAdditionalText, headlineText, deeplink)
                        } else {
                            AdditionalInfoOverlay.newInstance(headlineText, bodyText, deeplink)
                        },
                        "ReadMoreCIOverlay"
                    )
                }

                "ci_editorial_text" -> {
                    // Editorial text opens the overlay only when shouldShowReadMore says the text
                    // needs it for this device type.
                    if (contentInfusion.shouldShowReadMore(isTablet())) {
                        showDialogFragment(
                            AdditionalInfoOverlay.newInstance(
                                headlineText,
                                bodyText,
                                deeplink
                            ), "ReadMoreCIOverlay"
                        )
                    }
                }
            }
        }
    }

    /**
     * Infusion deeplinks go through the router with false as the second argument, the same call
     * used for header-bar banner links.
     */
    override fun openUrl(url: String) {
        routerViewModel.openDeeplink(url, false)
    }

    /* UI Helpers */
    protected fun resetLoadingIndicators() {
        binding.swipeRefresh.isRefreshing = false
        binding.progressBar.visibility = View.GONE
    }

    /** Tracking */
    private fun trackCampaignView(campaignName: String) {
        if (viewModel.isCampaignTracked.not()) {
            analytics.trackScreen("CampDetails_$campaignName", "detail")
            viewModel.isCampaignTracked = true
        }
    }

    /**
     * Products arriving without a product are skipped, but the size check still runs. Only an
     * exact count of 20 flushes; the list is copied first so that clear() cannot empty what
     * analytics received.
     */
    fun onEvent(event: TrackProductListImpressionEvent) {
        event.product?.let { product ->
            trackedProducts.add(product)
        }

        if (trackedProducts.size == 20) {
            val products = trackedProducts.map { it }
            analytics.trackProductListImpressions(
                products,
                getCampaignTitleView().text.toString(),
                getString(R.string.currency_symbol)
            )
            trackedProducts.clear()
        }
    }

    /**
     * Inflated with the recycler as parent but not attached, so the layout params suit the grid.
     * The share button shows only with the RVP toggle on, because the menu then lacks a share
     * action.
     */
    private fun inflateCampaignHeader(): ProductListHeaderLayoutBinding {
        return ProductListHeaderLayoutBinding.inflate(
            LayoutInflater.from(this),
            binding.campaignsRecycler,
            false
        ).apply {
            liveStreamButtonLayout.liveStreamButton.onClick { onLiveShoppingCtaClicked() }
            shareNowButton.onClick {
                viewModel.dispatch(ShareCampaign)
            }
            shareNowButton.visibility =
                if (featureToggles.rvpState != RvpFeatureEnabled) View.GONE else View.VISIBLE
        }
    }

    /**
     * Without the RVP toggle, the share button is hidden and the end date gets its own top and
     * bottom padding. On phones it is also centred in its FrameLayout.
     */
    private fun inflateRichContentHeader(): ViewRichContentListBinding {
        return ViewRichContentListBinding.inflate(
            LayoutInflater.from(this),
            binding.campaignsRecycler,
            false
        ).apply {
            liveStreamButtonLayoutRich.liveStreamButton.onClick { onLiveShoppingCtaClicked() }
            if (featureToggles.rvpState == RvpFeatureEnabled) {
                shareAndEndDateLayout.shareNowButton.visibility = View.VISIBLE
                shareAndEndDateLayout.shareNowButton.onClick {
                    viewModel.dispatch(ShareCampaign)
                }
            } else {
                shareAndEndDateLayout.shareNowButton.visibility = View.GONE
                val margin = resources.getDimensionPixelSize(R.dimen.campaign_end_date_margin_top)
                val marginBottom = resources.getDimensionPixelSize(R.dimen.campaign_end_date_margin_bottom)
                shareAndEndDateLayout.campaignEndDateRich.run { setPadding(paddingStart, margin, paddingEnd, marginBottom) }
                if (!isTablet()) {
                    (shareAndEndDateLayout.campaignEndDateRich.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
                }
            }
        }
    }

    /**
     * These getters all switch on hasRichContent. Callers therefore reach the header that is
     * currently in use, and switch headers when the flag changes.
     */
    private fun getHeaderRootView(): View = if (hasRichContent) {
        richContentHeaderBinding.root
    } else {
        headerBinding.root
    }

    private fun getHeaderBarBannerView(): HeaderBarBannerView = if (hasRichContent) {
        richContentHeaderBinding.headerBarBannerRich
    } else {
        headerBinding.headerBarBanner
    }

    private fun getLiveStreamButtonView(): View = if (hasRichContent) {
        richContentHeaderBinding.liveStreamButtonLayoutRich.root
    } else {
        headerBinding.liveStreamButtonLayout.root
    }

    private fun getCampaignTitleView(): TextView = if (hasRichContent) {
        richContentHeaderBinding.campaignTitleRich
    } else {
        headerBinding.campaignTitle
    }

    private fun getCampaignSubtitleView(): TextView = if (hasRichContent) {
        richContentHeaderBinding.campaignSubtitleRich
    } else {
        headerBinding.campaignSubtitle
    }

    private fun getCampaignEndDateView(): TextView = if (hasRichContent) {
        richContentHeaderBinding.shareAndEndDateLayout.campaignEndDateRich
    } else {
        headerBinding.campaignEndDate
    }

    private fun getMessageLineView(): TextView = if (hasRichContent) {
        richContentHeaderBinding.campaignMessageLineRich
    } else {
        headerBinding.campaignMessageLine
    }

    private fun getThemeDayImageView(): ImageView = if (hasRichContent) {
        richContentHeaderBinding.themeDayImageRich
    } else {
        headerBinding.themeDayImage
    }

    private fun getXmasTextContainer(): FrameLayout = if (hasRichContent) {
        richContentHeaderBinding.xmasTextContainerRich
    } else {
        headerBinding.xmasTextContainer
    }

    private fun getXmasTextView(): TextView = if (hasRichContent) {
        richContentHeaderBinding.xmasTextRich
    } else {
        headerBinding.xmasText
    }

    /**
     * Reports the click with the campaign id, or an empty string, then opens the live shopping
     * URL, or an empty string.
     */
    private fun onLiveShoppingCtaClicked() {
        viewModel.dispatch(LiveShoppingCtaClicked(campaignId.orEmpty()))
        routerViewModel.openLiveShopping(liveShoppingUrl.orEmpty())
    }

    /**
     * Once the sticky button shows, the inline one becomes INVISIBLE rather than GONE, so the
     * header keeps its height and the scroll threshold stays stable.
     */
    private fun setLiveStreamCtaVisible(show: Boolean) {
        if (show) {
            getLiveStreamButtonView().visibility = View.INVISIBLE
            binding.liveStreamButtonStickyLayout.root.visibility = View.VISIBLE
        } else {
            getLiveStreamButtonView().visibility = View.VISIBLE
            binding.liveStreamButtonStickyLayout.root.visibility = View.GONE
        }
    }

    /**
     * Binds the header-bar banner only when one exists. The theme-day image is hidden without a
     * URL but still gets a height in the non-animated branch.
     */
    private fun updateHeaderBanner(headerBarBanner: HeaderBarBanner?, themeDayBannerUrl: String?) {
        val hasThemeDayBanner = !themeDayBannerUrl.isNullOrEmpty()
        if (headerBarBanner != null) {
            getHeaderBarBannerView().bind(headerBarBanner)
        }

        getThemeDayImageView().visibility = if (hasThemeDayBanner.not()) View.GONE else View.VISIBLE

        // Animate the theme day banner in only once
        if (noPrefilledCampaign && hasThemeDayBanner && !bannersRefreshed) {
            if (themeDayBannerUrl != null) {
                getThemeDayImageView().animateHeight(0, themeDayHeight) {
                    getThemeDayImageView().load(themeDayBannerUrl)
                }
                bannersRefreshed = true
            }
        } else {
            getThemeDayImageView().layoutParams.height = themeDayHeight

            themeDayBannerUrl?.let {
                getThemeDayImageView().load(it)
            }
        }
    }

    /**
     * The banner stream emits a link and a label. The link is opened and the label is tracked.
     */
    private fun openLinkAndTrack(pair: Pair<String, String>) {
        val (link, label) = pair
        routerViewModel.openDeeplink(link, false)
        analytics.trackHeaderBarBannerClicked(label)
    }

    /**
     * The close event's two values are passed to closeBanner in the order they were emitted.
     */
    private fun dispatchBannerPair(pair: Pair<String, String>) {
        bannerViewModel.closeBanner(pair.first, pair.second)
    }

    private fun trackHeaderBannerSeen(label: String) {
        analytics.trackHeaderBarBannerSeen(label)
    }

    /**
     * Example: a 1080 px screen and a ratio resource of 4.0 give 270 px.
     */
    private fun computeThemeDayHeight(): Int {
        return (screenWidth().toFloat() / resources.getFloatValue(R.dimen.cdp_themeday_banner_ratio)).toInt()
    }

    /**
     * Appends the "more" text and underlines it. The first "%s" is covered with a delivery icon
     * spanning those two characters. Example: "Order %s now" plus "More" is 17 characters, the
     * icon covers 6 to 8, and the underline covers 13 to 17.
     */
    private fun buildPromotionText(promotionText: String?): CharSequence {
        if (promotionText.isNullOrEmpty()) return ""
        val moreText = resources.getString(R.string.more_text)
        val completeString = "$promotionText $moreText"

        val promotionTextSpan = SpannableString(completeString)

        if (promotionText.contains("%s")) {
            val phIndex = completeString.indexOf("%s")
            promotionTextSpan.setSpan(
                VerticallyCenteredImageSpan(this, R.drawable.ic_delivery_before_christmas),
                phIndex, phIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val completeStringLength = promotionTextSpan.length
        val moreTextStartIndex = completeStringLength - moreText.length
        val moreTextEndIndex = completeStringLength
        promotionTextSpan.setSpan(
            UnderlineSpan(),
            moreTextStartIndex, moreTextEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return promotionTextSpan
    }

    /**
     * Forwards the optional "tc" extra as the tracking code. Nothing is loaded when the intent
     * carries no slug.
     */
    private fun loadCampaignFromIntent() {
        val trackingCodeExtra = intent.getStringExtra("tc")
        campaignSlug?.let { viewModel.dispatch(GetCampaign(it, trackingCode = trackingCodeExtra)) }
    }

    /**
     * Resets this screen for another campaign from the slider. campaignLoaded is set to false so
     * Back finishes directly, sorting returns to standard, the menu is rebuilt, and a reload is
     * requested with the slider index.
     */
    private fun reloadCampaign(campaign: Campaign, index: Int) {
        campaignLoaded = false
        sliderFooter.reset()
        gridAdapter.clearItems()
        headerBinding.campaignImage.setImageDrawable(null)
        binding.liveStreamButtonStickyLayout.root.visibility = View.GONE
        EventBusWrapper.getInstance().post(PauseVideoEvent())
        selectedSortId = R.id.standard
        applySorting(Sorting.STANDARD)
        updateShareMenuIcon(show = false)
        invalidateOptionsMenu()
        viewModel.dispatch(GetCampaign(campaign.urlKey, index, reload = true))
    }

    /**
     * Fades the grid and the progress bar and recolours the end date before the default back
     * handling. This runs only while the activity is still active.
     */
    private fun hideOverlaysAndExit() {
        if (Utils.isActivityActive(this)) {
            binding.campaignsRecycler.animate().alpha(0f).start()
            binding.progressBar.animate().alpha(0f).start()
            getCampaignEndDateView().setTextColor(getColor(R.color.grayish_yellow))

            super.onBackPressed()
        }
    }

    /**
     * Turns on JavaScript, DOM storage and the app cache so the embedded player page can run. The
     * video id is inserted into the player URL, which also carries a colour parameter.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadVimeoVideo(vimeoVideoWebView: WebView, videoId: String) {
        with(vimeoVideoWebView) {
            // Configure additional WebView settings
            settings.apply {
                setAppCacheEnabled(true)
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = true

                @Suppress("DEPRECATION")
                pluginState = WebSettings.PluginState.ON
            }

            this.visibility = View.VISIBLE
            // Load web client
            webViewClient = VideoWebClient(this@CampaignDetailsActivity)

            webChromeClient = WebChromeClient()

            val vimeoVideoFrameUrl = "https://player.vimeo.com/video/%s?color=52AF94".format(videoId)
            loadUrl(vimeoVideoFrameUrl)

            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        }
    }

    /**
     * The sticky button shows once scrolling passes the bottom edge of the inline button. Example:
     * a button at y 600 with a height of 120 gives 720, so any scrollY above 720 shows it.
     */
    private fun setupLiveStreamCtaButtons() {
        binding.campaignsRecycler.setOnNewScrollListener { scrollY: Int ->
            if (liveShoppingUrl.isNotNullOrEmpty()) {
                val activationPoint = getLiveStreamButtonView().y + getLiveStreamButtonView().measuredHeight
                setLiveStreamCtaVisible(scrollY > activationPoint)
            }
        }
        binding.liveStreamButtonStickyLayout.liveStreamButton.onClick { onLiveShoppingCtaClicked() }
    }

    /**
     * Only this content type is treated as a video, and bindItem ignores taps on it.
     */
    private fun isVimeoVideoType(cType: String?): Boolean =
        when (cType) {
            "ci_vimeo_video" -> true
            else -> false
        }

    /**
     * The fade and bounds change target only the product_background transition name, so only that
     * shared element animates on exit.
     */
    @SuppressLint("NewApi")
    private fun setupSharedElementTransition() {
        if (shouldPostponeTransition()) {
            return
        }

        val transitions = TransitionSet()

        val fade = Fade(Fade.IN)
        val changeBounds = ChangeBounds()
        fade.addTarget(getString(R.string.product_background))
        changeBounds.addTarget(getString(R.string.product_background))

        transitions.addTransition(fade)
        transitions.addTransition(changeBounds)

        window.sharedElementExitTransition = transitions
    }

    /* Animations */
    private fun setToolbarTextAlpha(show: Boolean, animated: Boolean) {
        val alpha = if (show) 0f else 1f
        binding.toolbar.getTitleTextView()?.let { tv ->
            if (animated) {
                tv.animate().alpha(alpha).setDuration(150)
            } else {
                tv.alpha = alpha
            }
        }
    }

    /**
     * Both the header button and the sticky button get the same label and live status. Only the
     * header button's visibility depends on liveShoppingUrl.
     */
    private fun updateLiveStreamUi(campaign: Campaign) {
        val liveStreamLabel = getString(
            if (campaign.liveShoppingIsLive) R.string.live_stream else R.string.before_or_after_live_stream
        )
        // 1. Update bar header
        val liveStreamButtonView = getLiveStreamButtonView()
        liveStreamButtonView.visibility =
                if (!liveShoppingUrl.isNotNullOrEmpty()) View.GONE else View.VISIBLE
        liveStreamButtonView.findViewById<TextView>(R.id.liveStreamText).text = liveStreamLabel
        liveStreamButtonView.findViewById<LiveShoppingCtaButton>(R.id.liveStreamButton)
            .setLiveShoppingStatus(campaign.liveShoppingIsLive)
        // 2. Update floating button
        binding.liveStreamButtonStickyLayout.liveStreamText.text = liveStreamLabel
        binding.liveStreamButtonStickyLayout.liveStreamButton.setLiveShoppingStatus(campaign.liveShoppingIsLive)
    }

    /**
     * A video keeps the container's width and switches it to 16:9. An image defaults to 4:3 but
     * uses the banner's ratio when known. Example: imageWidth 1080 with a 1600x900 banner gives
     * 1080 * 900 / 1600 = 607.
     */
    private fun loadMoodMedia(campaign: Campaign) {
        if (campaign.video.isNullOrEmpty().not()) {
            val moodLayoutParams = headerBinding.campaignMoodContainer.layoutParams
            moodLayoutParams.height = (moodLayoutParams.width / 1.7777778f).toInt() // 16:9 ratio
            headerBinding.campaignMoodContainer.layoutParams = moodLayoutParams

            headerBinding.campaignImage.apply {
                visibility = View.GONE
            }

            loadVimeoVideo(headerBinding.campaignVideo, campaign.video ?: "")
        } else {
            headerBinding.campaignVideo.apply {
                visibility = View.GONE
            }

            headerBinding.campaignImage.apply {
                visibility = View.VISIBLE
            }

            val moodLayoutParams = headerBinding.campaignMoodContainer.layoutParams
            moodLayoutParams.apply {
                height = (imageWidth / 1.3333334f).toInt() // 4:3 ratio
                // Use the banner's aspect ratio when it is known
                campaign.images?.banner?.let {
                    height = imageWidth * it.height / it.width
                }
            }
            headerBinding.campaignMoodContainer.layoutParams = moodLayoutParams
            // Load image
            campaign.image?.let { loadUrl ->
                Glide.with(this)
                    .load(loadUrl)
                    .apply(
                        RequestOptions()
                            .priority(Priority.IMMEDIATE)
                            .diskCacheStrategy(DiskCacheStrategy.a)
                            .n()
                    )
                    .into(headerBinding.campaignImage)
            }
        }
    }

    /**
     * Opens the Christmas dialog with the banner's header, description and three image
     * descriptions, tagged so it can be found by ChristmasDialogFragment.TAG.
     */
    private fun showXmasBanner(banner: XmasBanner) {
        showDialogFragment(
            ChristmasDialogFragment.newInstance(
                banner.headerText, banner.description,
                banner.imageDescription1, banner.imageDescription2, banner.imageDescription3
            ),
            ChristmasDialogFragment.TAG
        )
    }
}
