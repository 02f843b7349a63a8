/*
 * Shows one look loaded from the lookUrl navigation argument: a mood image with product hotspots,
 * a product grid, the description, a header banner, previous and next buttons and a slider of
 * further looks, all redrawn from the look view model's state in renderLookState. Two wishlist
 * view models, obtained with the activity as owner, handle product SKUs from the grid and the look
 * itself from the badge button. When either state asks for login, a login activity is launched,
 * and the SKU or look waiting to be added is kept in fields and saved instance state so it can be
 * sent again after RESULT_OK. Previous and next clicks record an animation direction and hand the
 * link to the router, and a ToVeldeNor router event is then turned into a navigation action that
 * matches that direction. The view binding and running animators are released in onDestroyView.
 */
package com.callaria.android.looks.details

import javax.inject.Provider
import app.bottomnav.BottomNavAction
import analytics.club.ShopAnalyticsEvent
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import app.binding2.ProductDetailBinding4 as ProductDetailBinding
import app.catalog.IdsPromotion
import app.catalog.VeldeNor
import app.catalog.LooksSlider
import app.catalog.Product2
import app.core.mvi.hasNonEmptyString
import app.looks3.VeldeNorArgs
import app.looks3.VeldeNorViewModel
import app.product2.ProductFormatter
import app.slider.events.HomeTrackingListener
import app.slider.events.LookListener
import app.slider.events.ProductDirections
import app.ui.SnackbarHelper
import app.wishlist2.AddToWishlistClicked as AddToWishlistAction
import app.wishlist2.AddToWishlistRequest
import app.wishlist2.Refresh
import app.wishlist2.RemoveFromWishlistRequest as RemoveFromWishlistAction
import app.wishlist2.WishlistViewState
import com.callaria.android.R
import com.callaria.android.base.ErrorCardHandler
import com.callaria.android.base.FileDownloadFragment
import com.callaria.android.base.setupNestedScrolling
import com.callaria.android.base.vibrate
import com.callaria.android.domain.look.wishlist.LooksPage
import com.callaria.android.domain.navigation.DeeplinkType
import com.callaria.android.domain.navigation.RouterEvent
import com.callaria.android.home.BigSliderAdapter
import com.callaria.android.product.ProductParcel
import com.callaria.android.product.plp.ProductsAdapter
import com.callaria.android.view.ExpandableTextView
import com.callaria.android.web.login.LoginActivity
import de.draveria.shared.fadeIn
import de.draveria.shared.domain.analytics.segment.ShopScreenType
import de.draveria.shared.parseColorOrNull
import de.draveria.shared.view.DraveriaAppBarLayout
import decoration.SpacingItemDecoration
import javax.inject.Inject
import looks.wishlist.AddLookToWishlist
import looks.wishlist.AddLookToWishlistAfterLogin
import looks.wishlist.LooksWishlistViewState
import looks.wishlist.RemoveLookFromWishlist
import veldenor.ClosePreviewAction
import veldenor.DismissErrorAction
import veldenor.DismissBannerAction
import veldenor.BannerTapAction
import veldenor.LoadLookAction
import veldenor.VeldeNorViewState
import veldenor.BannerViewedAction
import veldenor.LookProductAction as ProductOpenedAction
import veldenor.LookProductTapAction as ProductTappedAction
import veldenor.ReloadLookAction
import veldenor.ResetLookAction
import veldenor.LoadLookUrlAction
import veldenor.LookProductViewAction
import veldenor.ShareLookAction
import veldenor.LookPositionAction as SliderPositionClickedAction
import logging.Logger
import productlist.ContentWidthCalculator
import productlist.GridItemDecoration
import promotion.PdpSliderType
import promotion.SkuActionListener
import shop.wishlist.viewmodel.WishlistViewModel2
import wishlist.WishlistPresenter

/**
 * The products adapter and the slider adapter both receive this fragment as their listener, so the
 * overrides at the end of the class are reached from grid items, slider items and the error card.
 */
class VeldeNorFragment :
    FileDownloadFragment(),
    ErrorCardHandler,
    SkuActionListener,
    LookListener,
    HomeTrackingListener {

    /**
     * These keys are written in onSaveInstanceState and read back in onViewStateRestored, so a
     * wishlist add that waits on the login activity survives the fragment being recreated.
     */
    companion object {
        private const val LAST_ADDED_SKU_FOR_LOGGED_OUT_KEY = "last_added_sku_for_logged_out_key"
        private const val PENDING_LOOK_WISHLIST_SKU_KEY = "PENDING_LOOK_WISHLIST_SKU_KEY"
        private const val PENDING_LOOK_WISHLIST_TRACKING_NAME_KEY =
            "PENDING_LOOK_WISHLIST_TRACKING_NAME_KEY"
    }

    /**
     * Non-null only between onCreateView and onDestroyView; code that may run after the view is
     * gone reads this field directly instead of going through binding.
     */
    private var _binding: ProductDetailBinding? = null
    private lateinit var lookViewModel: VeldeNorViewModel
    private var productsAdapter: ProductsAdapter? = null
    private lateinit var wishlistViewModel: WishlistViewModel2
    private lateinit var looksWishlistViewModel: WishlistPresenter
    /**
     * Holds the SKU from the latest onSkuAdded. It is cleared when a product add succeeds, and it
     * is sent again if the product login returns RESULT_OK.
     */
    private var lastAddedSku: String? = null
    /**
     * Set once, from the urlKey of the first look rendered. While it is null, badge clicks do
     * nothing and look wishlist states do not change the badge.
     */
    private var lookId: String? = null
    /**
     * Lazy, because the resources need an attached context; it is first read when a look with a
     * description is rendered.
     */
    private val descriptionTextMaxLines: Int by lazy {
        requireContext().resources.getInteger(R.integer.large_sized_name_text_view_max_lines)
    }
    private val navArgs: VeldeNorArgs by navArgs()
    /**
     * The three animators are kept so cancelAnimators can stop any fade still running when the
     * view is destroyed.
     */
    private var backgroundAnimator: ViewPropertyAnimator? = null
    private var previousButtonAnimator: ViewPropertyAnimator? = null
    private var nextButtonAnimator: ViewPropertyAnimator? = null
    /**
     * Empty until the first look arrives, so a close or back press before that reports an empty
     * tracking name.
     */
    private var trackingName: String = ""
    /**
     * The look id and tracking name are stored before AddLookToWishlist is dispatched, so a login
     * prompt from that request can be replayed with AddLookToWishlistAfterLogin. Both are cleared
     * when lookAddedToWishlist arrives.
     */
    private var pendingWishlistSku: String? = null
    private var pendingWishlistTrackingName: String? = null
    /**
     * Starts as NEXT and is changed only by the previous and next clicks, so a ToVeldeNor event
     * from any other source uses whichever direction was set last.
     */
    private var animationDirection: AnimationDirection = AnimationDirection.NEXT

    @Inject
    lateinit var productListRecyclerWidthProvider: ContentWidthCalculator

    @Inject
    lateinit var priceFormatter: ProductFormatter

    /**
     * Read with get() at each use, once when the grid is built and on every render for the price
     * banner, so the two places can see different values if the provider changes.
     */
    @Inject
    lateinit var isEnrichedOmnibusShopEnabled: Provider<Boolean>

    /**
     * requireNotNull throws an IllegalArgumentException if this is read before onCreateView or
     * after onDestroyView.
     */
    val binding: ProductDetailBinding
        get() = requireNotNull(_binding)

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val wishlistLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onWishlistLoginResult(result)
        }

    private val lookLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onLookLoginResult(result)
        }

    /**
     * The look view model is obtained with the fragment as owner and the two wishlist view models
     * with the activity as owner. All three observers are bound to viewLifecycleOwner, so they
     * stop when the view is destroyed.
     */
    override fun initViews() {
        super.initViews()
        lookViewModel = viewModelBuilder.get(viewModelFactory, this, VeldeNorViewModel::class.java)
        lookViewModel.observeViewState().observe(viewLifecycleOwner) { renderLookState(it) }
        lookViewModel.loadUrl(navArgs.lookUrl)
        wishlistViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity(),
            WishlistViewModel2::class.java
        )
        // Both wishlist observers call processViewState, and Kotlin picks the overload from the
        // state type, WishlistViewState here and LooksWishlistViewState below.
        wishlistViewModel.observeViewState().observe(viewLifecycleOwner) { processViewState(it) }
        wishlistViewModel.loadUrl()
        looksWishlistViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity(),
            WishlistPresenter::class.java
        )
        looksWishlistViewModel.observeViewState().observe(viewLifecycleOwner) { processViewState(it) }
        looksWishlistViewModel.loadUrl()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        _binding = ProductDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * cancelAnimators reads binding, so it has to run before _binding is set to null or
     * requireNotNull would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelAnimators()
        productsAdapter = null
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(LAST_ADDED_SKU_FOR_LOGGED_OUT_KEY, lastAddedSku)
        outState.putString(PENDING_LOOK_WISHLIST_SKU_KEY, pendingWishlistSku)
        outState.putString(PENDING_LOOK_WISHLIST_TRACKING_NAME_KEY, pendingWishlistTrackingName)
    }

    /**
     * A null bundle sets all three fields to null, and a missing key also gives null from
     * getString.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        lastAddedSku = savedInstanceState?.getString(LAST_ADDED_SKU_FOR_LOGGED_OUT_KEY)
        pendingWishlistSku = savedInstanceState?.getString(PENDING_LOOK_WISHLIST_SKU_KEY)
        pendingWishlistTrackingName =
            savedInstanceState?.getString(PENDING_LOOK_WISHLIST_TRACKING_NAME_KEY)
    }

    /**
     * Returning true marks a ToVeldeNor event as handled here; every other event goes to the base
     * class.
     */
    override fun handleRouterEvent(routerEvent: RouterEvent): Boolean {
        return when {
            routerEvent is RouterEvent.ToVeldeNor -> {
                navigateFromRouterEvent(routerEvent)
                true
            }
            else -> super.handleRouterEvent(routerEvent)
        }
    }

    /**
     * Runs on every start, so the close-preview and refresh actions are sent each time the screen
     * becomes visible again. The stream subscriptions are also made here and registered through
     * addDisposable.
     */
    override fun onStart() {
        super.onStart()
        lookViewModel.dispatch(ClosePreviewAction)
        wishlistViewModel.dispatch(Refresh())
        addDisposable(
            binding.shoppableImage.getProductClicks()
                .subscribe { product -> openProduct(product) }
        )
        addDisposable(
            binding.shoppableImage.getProductIdClicks()
                .subscribe { sku ->
                    lookViewModel.dispatch(LookProductViewAction(sku))
                }
        )
        addDisposable(
            binding.shoppableImage.getBasketClicks()
                .subscribe { lookViewModel.dispatch(ReloadLookAction) }
        )
        addDisposable(
            binding.shoppableImage.getHideRequests()
                .subscribe { lookViewModel.dispatch(DismissErrorAction) }
        )
        addDisposable(
            binding.expandableText.getToggleSubject()
                .subscribe { lookViewModel.dispatch(ResetLookAction) }
        )
        // A banner link click delivers a pair of link and name; handleLinkClick splits it.
        addDisposable(
            binding.headerBannerView.linkClicks()
                .subscribe { linkAndName ->
                    handleLinkClick(linkAndName)
                }
        )
        addDisposable(
            binding.headerBannerView.nameClicks()
                .subscribe { linkName ->
                    lookViewModel.dispatch(BannerViewedAction(linkName))
                }
        )
        // Only the second component of the pair is used, as the name passed to
        // DismissBannerAction.
        addDisposable(
            binding.headerBannerView.idClicks()
                .subscribe { (_, linkName) ->
                    lookViewModel.dispatch(DismissBannerAction(linkName))
                }
        )
    }

    /**
     * Auto-scroll of the shoppable image is stopped whenever the fragment stops, and again in
     * cancelAnimators when the view goes away.
     */
    override fun onStop() {
        super.onStop()
        binding.shoppableImage.stopAutoScroll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupWishlistButton()
        setupProductsRecycler()
        registerBackHandler()
    }

    private fun registerBackHandler() {
        // Tied to this fragment's view lifecycle, so the callback goes away with the view. It
        // disables itself before popping, so the same back press is not intercepted again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                analytics.trackLookSelect(trackingName)
                isEnabled = false
                findNavController().popBackStack()
            }
        })
    }

    private fun setupWishlistButton() {
        binding.badgeImage.setOnClickListener { view ->
            onWishlistButtonClick(view)
        }
    }

    /**
     * Taps are ignored until the first look has set lookId. The badge is disabled until a state
     * answers. It is enabled again by setWishlistSelected when the selection changes, by an error
     * state, or by a cancelled login.
     */
    private fun onWishlistButtonClick(view: View) {
        lookId?.let { id ->
            binding.badgeImage.isEnabled = false
            // A selected badge means the look is already wishlisted, so the tap removes it. The
            // remove path stores no pending values because it never needs to be replayed after
            // login.
            if (binding.badgeImage.isSelected) {
                looksWishlistViewModel.dispatch(RemoveLookFromWishlist(id, trackingName))
            } else {
                pendingWishlistSku = id
                pendingWishlistTrackingName = trackingName
                looksWishlistViewModel.dispatch(
                    AddLookToWishlist(
                        id,
                        trackingName,
                        LooksPage.DETAILS
                    )
                )
            }
            requireActivity().vibrate(150L)
        }
    }

    /**
     * Builds a new adapter on every call, and renderLookState calls this for each state that
     * carries a slider, so the slider is reset whenever the state is redrawn. The title row is
     * hidden for an empty title, while the button row is always shown.
     */
    private fun setupLooksSliderView(looksSlider: LooksSlider) {
        val adapter = BigSliderAdapter(requireContext(), this)
        val sliderItems = looksSlider.items.map { it.toSliderEntry() }
        val sliderView = binding.sliderView
        sliderView.setAdapter(adapter)
        sliderView.setItemDecoration(SpacingItemDecoration(requireContext()))
        sliderView.setHorizontalScrollbarVisible(false)
        sliderView.setTopDividerVisible(false)
        sliderView.setTitleTextViewVisibility(if (looksSlider.title.isEmpty()) View.GONE else View.VISIBLE)
        sliderView.setTitle(looksSlider.title)
        val button = looksSlider.bigSliderSubtitleButton
        sliderView.setButtonTextViewVisibility(View.VISIBLE)
        sliderView.setButtonTitle(button.title)
        // The button link goes through the router without a deeplink type, unlike the banner and
        // promotion links that are marked EXTERNAL.
        sliderView.setButtonClickListener {
            routerViewModel.processUrl(button.link)
        }
        adapter.submitItems(sliderItems, null, null)
    }

    /**
     * The close icon sends the look-view event with the current trackingName and then pops this
     * destination.
     */
    private fun setupToolbar() {
        binding.appBarLayout.render(
            DraveriaAppBarLayout.Attributes(
                mode = DraveriaAppBarLayout.Mode.Icon(R.drawable.ic_close_white),
                onIconClickListener = {
                    analytics.trackLookView(trackingName)
                    findNavController().popBackStack()
                }
            )
        )
    }

    /**
     * Each column gets an equal share of the available width, using integer division. For example,
     * 1080 px across 2 columns gives 540 px per product, and 1081 px across 2 also gives 540.
     * renderLookState repeats the same calculation for the shoppable image.
     */
    private fun setupProductsRecycler() {
        val productsPerRow = resources.getInteger(R.integer.products_per_row)
        val width = productListRecyclerWidthProvider.availableWidth
        val productWidth = width / productsPerRow
        val flagOmnibusPriceEnabled = isEnrichedOmnibusShopEnabled.get()
        productsAdapter = ProductsAdapter(
            requireContext(),
            this,
            priceFormatter,
            productsPerRow,
            productWidth,
            flagOmnibusPriceEnabled
        )
        binding.recyclerView.adapter = productsAdapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), productsPerRow)
        binding.recyclerView.setupNestedScrolling()
        binding.recyclerView.addItemDecoration(
            GridItemDecoration(
                resources.getDimensionPixelSize(R.dimen.default_padding),
                resources.getDimensionPixelSize(R.dimen.tiny_padding),
                productsPerRow
            )
        )
        binding.expandableText.suspendAnimation()
        binding.shoppableImage.priceFormatter = priceFormatter
    }

    /**
     * Reached from product clicks on the shoppable image. The product is turned into a parcel for
     * the product-details destination.
     */
    private fun openProduct(product: Product2) {
        lookViewModel.dispatch(ProductOpenedAction(product.sku))
        findNavController().navigate(
            ProductDirections.fromProduct(ProductParcel.fromDomainProduct(product))
        )
    }

    /**
     * State of the product wishlist. Login is requested when promptLogin is set, and
     * onWishlistLoginResult replays lastAddedSku after a successful login. The grid's wishlist ids
     * are refreshed on every state, so the heart icons follow the shared list.
     */
    fun processViewState(viewState: WishlistViewState) {
        if (viewState.promptLogin) {
            wishlistLoginLauncher.launch(
                Intent(
                    requireContext(),
                    LoginActivity::class.java
                )
            )
        }
        productsAdapter?.updateWishlistIds(viewState.wishlist)

        // lastAddedSku is cleared on success so a later login result does not add the same product
        // again. The snackbar action opens the wishlist tab through the main view model.
        if (viewState.addToWishlistSucceeded) {
            lastAddedSku = null
            analytics.trackSearchResults()
            SnackbarHelper.showFromResource(
                binding.container,
                R.string.product_added_to_wishlist_message,
                actionText = R.string.open_wishlist_page_label,
                action = { mainViewModel.onNavigationAction(BottomNavAction.OpenWishlist()) }
            )
        }

        if (viewState.removeFromWishlistSucceeded) {
            analytics.trackSessionStart()
        }

        // Product wishlist errors are only logged; nothing in the view changes.
        viewState.error?.let { error ->
            Logger.log(error)
        }
    }

    /**
     * Redraws the whole screen for each look state. While loading, the indicator shows and the
     * content group is hidden. The secondary group follows only whether a look is present.
     */
    fun renderLookState(viewState: VeldeNorViewState) {
        processErrorCard(viewState.error, analytics, binding.headerBinding)
        binding.loadingIndicator.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
        // contentGroup is nullable in the binding, so its visibility is set only when that view
        // exists.
        binding.contentGroup?.visibility =
            if (viewState.isLoading) {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.secondaryGroup.visibility = if (viewState.look != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The latest-price banner is visible only when it exists, nothing is loading and the
        // enriched-omnibus flag is off. With the flag on, it stays hidden even when the state
        // carries a banner.
        binding.latestPriceBanner.setText(viewState.priceDetailsBanner?.text)
        binding.latestPriceBanner.visibility =
            if (viewState.priceDetailsBanner != null && !viewState.isLoading && !isEnrichedOmnibusShopEnabled.get()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // lookId and trackingName are taken only from the first look, and later looks in this
        // fragment leave them as they are. The looks wishlist state may already have been
        // delivered while lookId was null, so its current value is read here to set the badge
        // once.
        viewState.look?.let { look ->
            if (lookId == null) {
                lookId = look.urlKey
                trackingName = look.trackingName
                val initialViewState = looksWishlistViewModel.observeViewState().value
                initialViewState?.looksWishlistSlugs?.let { wishlistSlugs ->
                    setWishlistSelected(wishlistSlugs.contains(look.urlKey))
                }
            }
            val lookColor = parseColorOrNull(look.color)
            if (lookColor != null) {
                // The overlay fades in only while it is fully transparent, so later states
                // recolour it without restarting the fade. An unparsable colour leaves the overlay
                // unchanged.
                if (binding.overlayView.alpha == 0F) {
                    backgroundAnimator = binding.overlayView.fadeIn()
                }
                binding.overlayView.setBackgroundColor(lookColor)
            }
            binding.titleText.text = look.name
            // A null description hides both the separator and the text. A non-null one sets the
            // collapsed line count before the content is applied.
            binding.separator.isGone = look.description == null
            binding.expandableText.isGone = look.description == null
            look.description?.let { description ->
                binding.expandableText.collapsedMaxLines = descriptionTextMaxLines
                binding.expandableText.readMoreMode = ExpandableTextView.ReadMoreMode.NEW_LINE
                binding.expandableText.setContent(description)
            }
            val productsPerRow = resources.getInteger(R.integer.products_per_row)
            val width = productListRecyclerWidthProvider.availableWidth
            val productWidth = width / productsPerRow
            binding.shoppableImage.setup(
                moodImage = look.moodImage,
                isLandscape = look.isLandscape,
                products = look.getFilteredProductItems(),
                imageHeightDimenRes = R.dimen.hot_spot_height,
                imageMarginRes = R.dimen.hot_spot_width,
                productWidth = productWidth,
                productTheme = look.productTheme
            )
            productsAdapter?.run {
                updateProducts(look.productListItems)
                updateTheme(look.productTheme)
            }
            viewState.headerBarBanner?.let { binding.headerBannerView.bindBanner(it) }
            // priceText acts as the previous-look button and subtitleText as the next-look button.
            // Each fades in only when its link is a non-empty string and the view is still gone,
            // and nothing here hides it again.
            if (look.prevLookLink.hasNonEmptyString() && binding.priceText.isGone) {
                previousButtonAnimator = binding.priceText.fadeIn()
            }
            if (look.nextLookLink.hasNonEmptyString() && binding.subtitleText.isGone) {
                nextButtonAnimator = binding.subtitleText.fadeIn()
            }
            // The listeners are replaced on every render so they use the latest look's links.
            binding.priceText.setOnClickListener { view ->
                onPreviousLookClick(look, view)
            }
            binding.subtitleText.setOnClickListener { view ->
                onNextLookClick(look, view)
            }

            // A null slider or an empty item list both count as no slider. A non-null slider with
            // no items is still set up below, but it stays hidden.
            val looksSliderExists = viewState.looksSlider?.items?.isNotEmpty() ?: false
            binding.shadowView.isVisible = looksSliderExists
            binding.sliderView.isVisible = looksSliderExists
            viewState.looksSlider?.let { looksSlider ->
                setupLooksSliderView(looksSlider)
            }
        }
    }

    /**
     * State of the look wishlist. The badge follows whether lookId is in the wishlist slugs, and
     * an error re-enables the badge so the user can try again.
     */
    fun processViewState(viewState: LooksWishlistViewState) {
        if (viewState.promptLogin) {
            lookLoginLauncher.launch(
                Intent(
                    requireContext(),
                    LoginActivity::class.java
                )
            )
        }
        lookId?.let { lookId ->
            setWishlistSelected(viewState.looksWishlistSlugs.contains(lookId))
        }
        viewState.error?.let { error ->
            Logger.log(error)
            binding.badgeImage.isEnabled = true
        }
        // After a successful add the pending values are cleared, so a later login result does not
        // add the look again.
        if (viewState.lookAddedToWishlist) {
            pendingWishlistSku = null
            pendingWishlistTrackingName = null
            SnackbarHelper.showFromResource(
                binding.container,
                R.string.look_added_to_wishlist_message,
                actionText = R.string.open_wishlist_page_label,
                action = { routerViewModel.openWishlist() }
            )
        }
        // A non-null tracking name means a removal has just completed. It is used for the
        // analytics event instead of the fragment's own trackingName.
        viewState.trackingNameOfLookRemovedFromWishlist?.let { trackingName ->
            analytics.trackLooksPageView("Looks Detail Page", trackingName)
            SnackbarHelper.showFromResource(binding.container, R.string.removed_look_from_wishlist_message)
        }
    }

    /**
     * The badge is enabled again only when the selection actually changes. A state that repeats
     * the current selection leaves the enabled flag as it is.
     */
    private fun setWishlistSelected(isSelected: Boolean) {
        if (binding.badgeImage.isSelected != isSelected) {
            binding.badgeImage.isSelected = isSelected
            binding.badgeImage.isEnabled = true
        }
    }

    /**
     * Only RESULT_OK replays the add. Other result codes, or a null lastAddedSku, do nothing.
     */
    private fun onWishlistLoginResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> lastAddedSku?.let { wishlistViewModel.dispatch(AddToWishlistRequest(it)) }
        }
    }

    /**
     * Both pending values must be present to replay the add. A cancelled login re-enables the
     * badge through _binding, because the view may already be destroyed when the result arrives.
     */
    private fun onLookLoginResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                pendingWishlistSku?.let { sku ->
                    pendingWishlistTrackingName?.let { trackingName ->
                        looksWishlistViewModel.dispatch(
                            AddLookToWishlistAfterLogin(
                                sku,
                                trackingName
                            )
                        )
                    }
                }
            }
            else -> _binding?.badgeImage?.isEnabled = true
        }
    }

    /**
     * Each animator is set to null after it is cancelled, so a later call does not cancel an
     * animator that has already been released.
     */
    private fun cancelAnimators() {
        binding.shoppableImage.stopAutoScroll()
        backgroundAnimator?.cancel()
        backgroundAnimator = null
        previousButtonAnimator?.cancel()
        previousButtonAnimator = null
        nextButtonAnimator?.cancel()
        nextButtonAnimator = null
    }

    /**
     * The first element of the pair is the URL, opened as an external deeplink. The second is the
     * name sent with BannerTapAction.
     */
    private fun handleLinkClick(linkAndName: Pair<String, String>) {
        lookViewModel.dispatch(BannerTapAction(linkAndName.second))
        routerViewModel.processUrl(linkAndName.first, deeplinkType = DeeplinkType.EXTERNAL)
    }

    /**
     * A null link does nothing. An empty string is still passed to the router, because the
     * non-empty check only controls whether the button fades in.
     */
    private fun navigateToLook(lookLink: String?) {
        val link = lookLink ?: return
        routerViewModel.processUrl(link)
    }

    /**
     * The direction is set before the router gets the link, so navigateFromRouterEvent can use it
     * if a ToVeldeNor event reaches handleRouterEvent.
     */
    private fun onPreviousLookClick(veldeNor: VeldeNor, view: View) {
        lookViewModel.dispatch(ShareLookAction)
        animationDirection = AnimationDirection.PREVIOUS
        navigateToLook(veldeNor.prevLookLink)
    }

    private fun onNextLookClick(veldeNor: VeldeNor, view: View) {
        lookViewModel.dispatch(LoadLookAction)
        animationDirection = AnimationDirection.NEXT
        navigateToLook(veldeNor.nextLookLink)
    }

    /**
     * Both branches pass the event URL and true to VeldeNorFactory and differ only in which
     * factory method builds the navigation action.
     */
    private fun navigateFromRouterEvent(routerEvent: RouterEvent.ToVeldeNor) {
        when (animationDirection) {
            AnimationDirection.PREVIOUS -> findNavController().navigate(
                VeldeNorFactory.createPreviousVeldeNor(routerEvent.url, true)
            )
            AnimationDirection.NEXT -> findNavController().navigate(
                VeldeNorFactory.createNextVeldeNor(routerEvent.url, true)
            )
        }
    }

    /**
     * The slider position is sent to the look view model as a string, for example position 3
     * becomes "3", before the look URL is opened.
     */
    override fun onElementClicked(
        url: String,
        promotionName: String?,
        elementName: String,
        position: Int,
        elementsCount: Int
    ) {
        lookViewModel.dispatch(
            SliderPositionClickedAction(
                position.toString()
            )
        )
        // Single-top, popping back to veldeNorFragment without removing it, so repeated slider
        // taps do not stack pages.
        findNavController().navigate(
            ProductDirections.fromLookUrl(url),
            NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(R.id.veldeNorFragment, false)
                .build()
        )
    }

    /**
     * The URL is handed to startFileDownload from FileDownloadFragment.
     */
    override fun onLinkClick(url: String) {
        startFileDownload(url)
    }

    /**
     * The SKU is stored before the add is dispatched, so a login prompt caused by this request can
     * replay it in onWishlistLoginResult.
     */
    override fun onSkuAdded(sku: String) {
        this.lastAddedSku = sku
        wishlistViewModel.dispatch(AddToWishlistAction(sku))
    }

    override fun onSkuRemoved(sku: String) {
        wishlistViewModel.dispatch(RemoveFromWishlistAction(sku))
    }

    /**
     * Retries by loading the navigation argument URL again, not the URL of a look reached later.
     */
    override fun onRetry() {
        lookViewModel.dispatch(LoadLookUrlAction(navArgs.lookUrl))
    }

    /**
     * The page label is the current look's name, or "LDP" when no look has been loaded.
     */
    override fun onProductClick(
        product: Product2,
        viewHolder: View,
        pdpSliderType: PdpSliderType,
        position: Int
    ) {
        lookViewModel.dispatch(ProductTappedAction(product.sku))
        segmentAnalytics.track(
            ShopAnalyticsEvent.ProductClicked(
                screenType = ShopScreenType.LDP,
                sku = product.sku,
                clickSource = "",
                position = position,
                pageLabel = lookViewModel.observeViewState().value?.look?.name ?: "LDP"
            )
        )
        findNavController().navigate(
            ProductDirections.fromProduct(ProductParcel.fromDomainProduct(product))
        )
    }

    /**
     * Promotion deeplinks are routed as external, the same as header banner links.
     */
    override fun onIdsPromotionClick(idsPromotion: IdsPromotion) {
        routerViewModel.processUrl(idsPromotion.deeplink, deeplinkType = DeeplinkType.EXTERNAL)
    }

    /**
     * Routed without a deeplink type, like the slider button and the previous and next look links.
     */
    override fun onButtonClicked(url: String, pdpSliderType: PdpSliderType, promotionName: String?) {
        routerViewModel.processUrl(url)
    }
}
