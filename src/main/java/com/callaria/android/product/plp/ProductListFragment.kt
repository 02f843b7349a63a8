/*
 * Shows a product list page as a grid of products, driven by ProductListViewModel's view state,
 * with header views (header bar banner, PLP banners, cross-category strip) and footer views
 * (paging progress bar, price-details label) placed inside the grid adapter. onViewCreated builds
 * the adapters, header bindings and scroll listeners. initViews wires three view models: the
 * fragment-scoped list model, the nav-graph-scoped FiltersViewModel shared with the filters
 * screen, and activity-scoped wishlist and home models. Wishlist adds by logged-out users go
 * through a login activity, and the SKU waiting for that login survives state saving. Scrolling
 * drives both the MotionLayout header states and endless paging.
 */
package com.callaria.android.product.plp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomnav.BottomNavAction
import app.catalog.CrossCategory
import app.catalog.IdsPromotion
import app.catalog.Product2
import app.catalog.ProductBase
import com.callaria.android.banner.LatestPriceBannerView
import com.callaria.android.base.ErrorCardHandler
import com.callaria.android.base.FileDownloadFragment
import com.callaria.android.base.portraitScreenWidth as getPortraitScreenWidth
import com.callaria.android.base.scrollToItemPosition
import com.callaria.android.base.setAnimationsEnabled
import com.callaria.android.domain.navigation.DeeplinkType
import com.callaria.android.domain.navigation.RouterEvent
import com.callaria.android.domain.product.plp.FiltersEvent
import com.callaria.android.product.ProductParcel
import com.callaria.android.product.plp.filter.FiltersViewModel
import com.callaria.android.web.login.LoginActivity
import crosscategory.CrossCategoryAdapter
import crosscategory.CrossCategoryListener
import app.binding2.CoordinatorScreenBinding
import app.binding2.RecyclerListBinding2
import app.binding2.RecyclerListBinding3
import de.draveria.shared.domain.analytics.segment.ShopScreenType
import de.draveria.shared.domain.deeplink.shop.ShopUrl
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.addArgument
import de.draveria.shared.setDebouncedClickListener
import de.draveria.shared.clickableSpan
import de.draveria.shared.view.HeaderBarBannerView
import de.draveria.shared.view.DraveriaAppBarLayout
import app.home2.HomeViewModel
import javax.inject.Provider
import javax.inject.Inject
import kotlin.Pair
import promotion.PdpSliderType
import promotion.SkuActionListener
import logging.Logger
import product.plpbanner.PlpBannerAdapter
import app.productlist.Dismiss
import app.productlist.FiltersCleared
import app.productlist.LoadingFinished
import app.productlist.PlpLoadRequested
import app.productlist.ProductListViewState
import app.productlist.Refresh
import app.productlist.SearchSubmitted
import app.product2.ProductFormatter
import productlist.ContentWidthCalculator
import productlist.GridItemDecoration
import productlist.LinearItemDecoration
import productlist.ProductListAdapter
import productlist.ProductListFragmentArgs
import analytics.club.ShopAnalyticsEvent
import app.nav.NavigationDirections
import shop.R
import urls.ShopUrlProvider
import app.ui.SnackbarHelper
import de.draveria.shared.screenWidth as getScreenWidth
import app.widget.Callback
import app.widget.EndlessScrollListener
import shop.wishlist.viewmodel.WishlistViewModel2
import app.wishlist2.AddToWishlistRequest
import app.wishlist2.AddToWishlistClicked as AddToWishlistAction
import app.wishlist2.Refresh as RefreshAction
import app.wishlist2.RemoveFromWishlistRequest as RemoveFromWishlistAction
import app.wishlist2.WishlistViewState

/**
 * Besides its own screen logic, it acts as the error-card handler (retry), the product/SKU action
 * listener for the grid adapters, and the cross-category click listener. All view-tied fields are
 * created in onViewCreated and nulled in onDestroyView.
 */
class ProductListFragment : FileDownloadFragment(), ErrorCardHandler, SkuActionListener, CrossCategoryListener {

    companion object

    @Inject
    lateinit var priceFormatter: ProductFormatter

    @Inject
    lateinit var productListRecyclerWidthProvider: ContentWidthCalculator

    @Inject
    lateinit var shopUrlProvider: ShopUrlProvider

    /**
     * Read with get() each time it is used, both when the adapters are built and on every render
     * of the price-details label.
     */
    @Inject
    lateinit var isEnrichedOmnibusShopEnabled: Provider<Boolean>

    private lateinit var viewModel: ProductListViewModel
    /**
     * Scoped to the plpGraph navigation graph, so the filters destination in the same graph gets
     * this same instance; its events come back through handleFiltersEvent.
     */
    private val filtersViewModel: FiltersViewModel by navGraphViewModels(R.id.plpGraph) { viewModelFactory }
    private lateinit var wishlistViewModel: WishlistViewModel2

    private var scrollListener: EndlessScrollListener<GridLayoutManager>? = null
    private var progressBar: ProgressBar? = null
    private var promoLabel: TextView? = null
    private var productsAdapter: ProductsAdapter? = null
    private var categoryAdapter: ProductListAdapter? = null
    private var bannersHeaderAdapter: PlpBannerAdapter? = null
    private var crossCategoryAdapter: CrossCategoryAdapter? = null
    private var crossCategoryBinding: RecyclerListBinding2? = null
    private var plpBannersBinding: RecyclerListBinding3? = null
    /**
     * Set on each render that carries cross-category items, and later passed as popCurrentScreen
     * when a different category is opened.
     */
    private var hasActiveCategory: Boolean = false
    private var headerBanner: HeaderBarBannerView? = null

    /**
     * Used as the grid span count, as the divisor for each product cell's width, and to turn the
     * slider's row position into a list index.
     */
    private val columnCount by lazy { resources.getInteger(R.integer.wwfg_column_count) }
    /**
     * Reused as the bottom padding of the header banner, the PLP banner list and the
     * cross-category list.
     */
    private val crossCategoryHeaderPaddingTop by lazy { resources.getDimensionPixelSize(R.dimen.wwfg_cross_category_header_paddingTop) }

    private val navArgsLazy by navArgs<ProductListFragmentArgs>()
    /**
     * Resolved lazily because nav arguments are only readable once the fragment has its arguments.
     * It also selects the "Search" analytics page type in onProductClick.
     */
    private val origin by lazy {
        RouterEvent.ToPlp.PlpOrigin.fromValue(navArgsLazy.plpOrigin)
    }

    private var _binding: CoordinatorScreenBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so it may only be used while the
     * view exists.
     */
    val binding get() = _binding!!

    /**
     * These two are non-null only between initBindings in onViewCreated and clearBindings in
     * onDestroyView.
     */
    val crossCategoryBindingNotNull get() = crossCategoryBinding!!
    val plpBannersBindingNotNull get() = plpBannersBinding!!

    // SKU to add to the wishlist once the user has logged in
    private var pendingSku: String? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. After a successful login, the SKU remembered in onSkuAdded
     * is added again.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && pendingSku != null) {
            // pendingSku is a mutable property, so Kotlin cannot smart-cast it after the null
            // check and requireNotNull is used instead.
            wishlistViewModel.dispatch(
                AddToWishlistRequest(
                    requireNotNull(pendingSku)
                )
            )
        }
    }

    /**
     * A granted permission dispatches Refresh and a denied one dispatches Dismiss, so the view
     * model learns the outcome either way.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            viewModel.dispatch(Refresh)
        } else {
            viewModel.dispatch(Dismiss)
        }
    }

    override fun initViews() {
        super.initViews()

        // The list view model is scoped to this fragment, while the wishlist and home view models
        // are scoped to the activity and shared with other screens.
        viewModel = viewModelBuilder.get(
            viewModelFactory,
            this,
            ProductListViewModel::class.java
        )
        viewModel.observeViewState().observe(viewLifecycleOwner) {
            this.renderViewState(it)
        }

        // Starts loading from the navigation arguments. Results arrive asynchronously through the
        // observer registered above.
        viewModel.openPlp(navArgsLazy.plpUrl, navArgsLazy.searchQuery, navArgsLazy.shouldMapCategoryFilters, origin)

        wishlistViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity(),
            WishlistViewModel2::class.java
        )
        wishlistViewModel.observeViewState().observe(viewLifecycleOwner) {
            this.renderWishlistState(it)
        }
        wishlistViewModel.loadUrl()

        filtersViewModel.getFiltersEvents().observe(viewLifecycleOwner) { event ->
            handleFiltersEvent(event)
        }

        // mainViewModel is inherited. It is needed here for the wishlist snackbar action that
        // switches to the wishlist bottom-nav tab.
        mainViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity(),
            HomeViewModel::class.java
        )
    }

    /**
     * Runs on every state emission, so each block rebinds its views from the full state rather
     * than from a diff.
     */
    fun renderViewState(viewState: ProductListViewState) = with(viewState) {
        // True only for a non-empty product list with no error. It drives the visibility of the
        // whole motion layout below.
        val hasProducts = productsData?.products?.isNotEmpty() == true && error == null

        // When the page is not found and an original URL was passed, that URL is opened
        // externally, this screen is popped, and the rest of the render is skipped. Without an
        // original URL, rendering continues normally.
        if (viewState.plpPageNotFound) {
            val originalPlpUrl = navArgsLazy.originalPlpUrl

            if (originalPlpUrl != null) {
                routerViewModel.openExternalUrl(originalPlpUrl)
                findNavController().popBackStack()

                binding.filterContainer.visibility = View.VISIBLE
                return@with
            }
        }

        // Filters are loaded for the URL the list actually came back with, falling back to the
        // navigation URL when that is blank.
        productsData?.let {
            if (it.url.isNotBlank()) {
                filtersViewModel.loadUrl(it.url)
            } else {
                filtersViewModel.loadUrl(navArgsLazy.plpUrl)
            }
        }

        binding.root.isVisible = hasProducts
        plpBannersBindingNotNull.list.isVisible = productsData?.plpBanners?.isNotEmpty() == true
        crossCategoryBindingNotNull.recyclerView.isVisible = productsData?.crossCategoryNavigation?.isNotEmpty() == true
        viewState.headerBarBanner?.let { headerBanner?.bindBanner(it) }
        // The label is shown only when a price-details banner exists and the enriched omnibus flag
        // is off.
        promoLabel?.visibility = if (viewState.priceDetailsBanner != null && !isEnrichedOmnibusShopEnabled.get()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        promoLabel?.text = viewState.priceDetailsBanner?.text

        productsData?.let {
            binding.productListTitle.text = navArgsLazy.plpTitle ?: it.title.orEmpty()
            // A null total count is rendered as zero through the plural resource.
            val productsCount = it.totalCount ?: 0

            binding.productCount.text =
                    resources.getQuantityString(R.plurals.wwfg_products_quantity, productsCount, productsCount)
        }

        productsData?.plpBanners?.let {
            bannersHeaderAdapter?.submitList(it)
            plpBannersBindingNotNull.list.updatePadding(bottom = crossCategoryHeaderPaddingTop)
        }

        // Checked whenever any filter is applied. With no filters, it is checked only if a sorting
        // is set. For example, empty filters with a price sorting gives checked, and empty filters
        // with no sorting gives unchecked.
        binding.filter.isChecked =
            if (productsData?.appliedFilters.isNullOrEmpty()) productsData?.appliedSorting != null else true

        productsData?.crossCategoryNavigation?.let {
            crossCategoryAdapter?.submitList(it)
            // checks if any crossCategory is selected
            hasActiveCategory = it.any { category -> category.isSelected }
            // scrolls to the selected category
            val selectedCategoryPosition = it.indexOfFirst { category -> category.isSelected }
            crossCategoryBindingNotNull.recyclerView.scrollToItemPosition(selectedCategoryPosition)
            crossCategoryBindingNotNull.recyclerView.updatePadding(bottom = crossCategoryHeaderPaddingTop)
        }

        // Search-only block. The filter container is shown only when there are no products, no
        // error and nothing is loading.
        searchQuery?.let {
            binding.filterContainer.isVisible = !(productsData?.products?.isNotEmpty() == true ||
                error != null ||
                loading)
            // Splitting the format on its placeholder gives exactly two parts when it holds one
            // %s. For example, "Results for %s" gives "Results for " and "", and the query is
            // inserted between them.
            val titleParts =
                getString(R.string.wwfg_search_result_title_format).split("%s")

            binding.searchBarSearchFilterHintContainer.titleView.text =
                "${getString(R.string.wwfg_no_results_text)} “${it}”"
            // The empty-search hint always shows the zero-quantity plural.
            binding.searchBarSearchFilterHintContainer.valueView.text = resources.getQuantityString(R.plurals.wwfg_products_quantity, 0, 0)
            binding.appLoadingIndicator.isVisible = viewState.emptySearchNewProductsLoading

            // With no placeholder, or more than one, the scroll message keeps its previous text.
            if (titleParts.size == 2 && !loading) {
                binding.scrollMessage.text = StringBuilder()
                    .append(titleParts[0])
                    .append(it)
                    .append(titleParts[1])
            }
        }

        // Empty search
        val hasNewProducts = viewState.emptySearchNewProducts.products?.isNotEmpty() ?: false
        // The suggestion row, its link and the carousel appear only when the empty-search fallback
        // has products.
        binding.filterHeader.isVisible = hasNewProducts
        binding.productList.isVisible = hasNewProducts
        binding.filterContent.isVisible = hasNewProducts

        viewState.emptySearchNewProducts.products?.let { newProducts ->
            binding.productList.movementMethod = LinkMovementMethod.getInstance()
            // The clickable span opens a new PLP for the new-products API URL. LinkMovementMethod
            // is needed for the span to receive clicks.
            binding.productList.text = getString(R.string.wwfg_new_products_link_text).clickableSpan(true) {
                findNavController().navigate(
                    NavigationDirections.plpAction(
                        plpUrl = shopUrlProvider.getUrl(ShopUrl.API_NEW_PRODUCTS)
                    )
                )
            }
            categoryAdapter?.submitProducts(newProducts, viewState.emptySearchNewProducts.theme)
        }

        binding.searchResultProgressBar.isVisible = loading

        // Pagination failures show a snackbar but leave the loaded products in place.
        paginationError?.let {
            SnackbarHelper.showText(binding.searchResultProducts, getErrorMessage(it))
        }

        processErrorCard(error, analytics, binding.errorCard)

        productsData?.let {
            // Products
            if (it.nextPage != null) {
                // With a next page, the footer spinner is hidden only when no next page is loading
                // and an error exists. Without a next page it is always hidden.
                progressBar?.isGone = !loadingNext && error != null
            } else {
                progressBar?.isGone = true
            }
            // A filter change jumps back to the top so the new results start from their first
            // item.
            if (viewState.filtersChanged) {
                binding.searchResultProducts.scrollToPosition(0)
            }
            filtersViewModel.onProductsLoaded(it)

            val fetchedProducts = it.products
            // Only the first slider is used. Its row position is multiplied by the column count.
            // For example, row 2 with 2 columns gives index 4, so the slider goes after the fourth
            // product. If the list has fewer items than that index, for example 3 products, the
            // slider is dropped. Headers are not part of this list.
            if (it.plpSlider.isNotEmpty()) {
                // insert PLPSlider item in position
                val newList = arrayListOf<Any>()
                newList.addAll(fetchedProducts)
                val slider = it.plpSlider.first()
                val position = slider.positionAfterProductRows * columnCount
                if (position <= newList.size) {
                    newList.add(position, slider)
                }
                productsAdapter?.updateProducts(newList)
            } else {
                productsAdapter?.updateProducts(fetchedProducts)
            }
            productsAdapter?.updateTheme(it.theme)
        }

        // The request is made on each render where this flag is true. The launcher result reports
        // back via Refresh or Dismiss.
        if (viewState.showPushNotificationPermissionPrompt) {
            requestNotificationPermission()
        }
    }

    private fun handleFiltersEvent(filtersEvent: FiltersEvent) {
        // Only the dismiss event is acted on, and a reload happens only when a String plp_url is
        // present.
        when (filtersEvent.eventType) {
            FiltersEvent.Type.DISMISS_FILTERS_SCREEN -> {
                val plpUrl = filtersEvent.params["plp_url"]

                if (plpUrl is String) {
                    // The event must carry a Boolean under filters_changed when plp_url is
                    // present, otherwise this cast throws.
                    val filtersChanged = filtersEvent.params["filters_changed"] as Boolean

                    viewModel.dispatch(
                        PlpLoadRequested(
                            url = plpUrl,
                            filtersChanged = filtersChanged
                        )
                    )
                }
            }
            else -> Unit
        }
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions nothing
        // is requested and neither Refresh nor Dismiss is dispatched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Clearing filters reloads the URL this screen was opened with, not the last loaded one, so
     * any filters encoded in later URLs are dropped.
     */
    override fun onClearFiltersRequested() {
        viewModel.dispatch(
            PlpLoadRequested(
                url = navArgsLazy.plpUrl
            )
        )
    }

    /**
     * The error card's retry opens the list this screen was opened with again.
     */
    override fun onRetry() {
        viewModel.dispatch(PlpLoadRequested(url = navArgsLazy.plpUrl))
    }

    /**
     * Receives the second element of the header banner's id-click pair. It resets filters and
     * tracks the click.
     */
    private fun onSearchSelected(name: String) {
        viewModel.dispatch(FiltersCleared)
        analytics.trackBannerClick(name)
    }

    /**
     * The first element of the pair is the link to open externally, and the second is the banner
     * name sent to analytics.
     */
    private fun onHeaderBannerLinkClick(linkAndName: Pair<String, String>) {
        routerViewModel.processUrl(linkAndName.first, deeplinkType = DeeplinkType.EXTERNAL)
        analytics.trackBannerClick(linkAndName.second)
    }

    private fun openDeepLink(deepLinkUrl: String) {
        // The banner adapter passes null as an empty string, so both null and empty links are
        // ignored here.
        if (deepLinkUrl.isNotEmpty()) {
            routerViewModel.processUrl(deepLinkUrl, deeplinkType = DeeplinkType.EXTERNAL)
        }
    }

    private fun onBrandSelected(name: String) {
        analytics.trackBannerClick(name)
    }

    override fun onIdsPromotionClick(idsPromotion: IdsPromotion) {
        routerViewModel.processUrl(idsPromotion.deeplink, deeplinkType = DeeplinkType.EXTERNAL)
    }

    override fun onLinkClick(url: String) {
        routerViewModel.processUrl(url)
    }

    /**
     * Tapping the selected category goes back to the previous screen. Any other category opens its
     * deeplink without category-filter mapping, replacing this screen when a category was already
     * active.
     */
    override fun onCategoryClicked(category: CrossCategory) {
        if (category.isSelected) {
            findNavController().popBackStack()
        } else {
            routerViewModel.processUrl(
                url = category.deeplink,
                extraArgs = "plp_should_map_cat_filters".addArgument(false),
                popCurrentScreen = hasActiveCategory
            )
        }
    }

    override fun onSkuAdded(sku: String) {
        // Stored before dispatching so that, if the wishlist state asks for login, the login
        // result can add this SKU again. It is cleared only after a successful add.
        pendingSku = sku
        wishlistViewModel.dispatch(AddToWishlistAction(sku))
    }

    override fun onProductClick(product: Product2, viewHolder: View, pdpSliderType: PdpSliderType, position: Int) {
        val parcel = ProductParcel.fromDomainProduct(product)
        val productsData = viewModel.observeViewState().value?.productsData
        // Search origins win first, then URL substrings are checked in order. A URL containing
        // both "category" and "brandname" is therefore reported as "Category".
        val screenType = when {
            origin in arrayOf(
                RouterEvent.ToPlp.PlpOrigin.FROM_SEARCH_QUERY,
                RouterEvent.ToPlp.PlpOrigin.FROM_SEARCH_SUGGESTION
            ) -> {
                "Search"
            }
            productsData != null && productsData.url.contains("category") -> {
                "Category"
            }
            productsData != null && productsData.url.contains("newproducts") -> {
                "New Products"
            }
            productsData != null && productsData.url.contains("brandname") -> {
                "Brand"
            }
            else -> {
                "Landing Page"
            }
        }
        // The elvis applies to the whole if-expression. Empty products give "Empty search result",
        // a null title gives "PLP", and a missing state also gives "PLP".
        val listName = when {
            productsData != null ->
                if (productsData.products.isEmpty()) {
                    "Empty search result"
                } else {
                    productsData.title
                } ?: "PLP"
            else -> "PLP"
        }
        segmentAnalytics.track(
            ShopAnalyticsEvent.ProductClicked(
                ShopScreenType.PLP,
                product.sku,
                "",
                position = position,
                pageLabel = listName,
                pageType = screenType
            )
        )
        findNavController().navigate(NavigationDirections.pdpAction(parcel))
    }

    override fun onUrlOpened(url: String) {
        findNavController().navigate(PlpDirections.toWebPage(url))
    }

    override fun onSkuRemoved(sku: String) {
        wishlistViewModel.dispatch(RemoveFromWishlistAction(sku))
    }

    /**
     * Called for every wishlist state. The adapters always receive the current wishlist so the
     * heart icons stay in sync.
     */
    fun renderWishlistState(wishlistViewState: WishlistViewState) {
        if (wishlistViewState.promptLogin) {
            // Starts the login activity. Its result is handled by loginLauncher, which retries the
            // pending SKU.
            loginLauncher.launch(Intent(requireContext(), LoginActivity::class.java))
        }

        productsAdapter?.updateWishlistIds(wishlistViewState.wishlist)
        categoryAdapter?.updateWishlist(wishlistViewState.wishlist)

        // Success clears the pending SKU and offers a snackbar action that switches to the
        // wishlist tab through the home view model.
        if (wishlistViewState.addToWishlistSucceeded) {
            pendingSku = null
            SnackbarHelper.showFromResource(
                view = binding.searchBarCoordinator,
                message = R.string.wwfg_wishlist_added_message,
                actionText = R.string.wwfg_wishlist_action_text,
                action = {
                    mainViewModel.onNavigationAction(BottomNavAction.Wishlist())
                }
            )
        }

        // Wishlist errors are only logged and show nothing to the user.
        wishlistViewState.error?.let { Logger.log(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, as the fragment manager attaches the returned view itself.
        _binding = CoordinatorScreenBinding.inflate(inflater, container, false)
        // The binding's field root is the motion layout inside; the screen's view is the binding's root view.
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters here: the bindings must exist before the adapters receive their roots as
        // headers, and before any render reads the non-null accessors.
        setupToolbar()
        initBindings()

        headerBanner = HeaderBarBannerView(requireContext()).also {
            it.setBottomPadding(crossCategoryHeaderPaddingTop)
        }
        progressBar = ProgressBar(requireContext())
        // Each product cell's width is the available width divided by the column count. For
        // example, 1080 px over 2 columns gives 540 px.
        productsAdapter = ProductsAdapter(
            requireContext(),
            this,
            priceFormatter,
            columnCount,
            productListRecyclerWidthProvider.availableWidth / columnCount,
            isEnrichedOmnibusShopEnabled = isEnrichedOmnibusShopEnabled.get()
        )
        // Carousel items are sized to the portrait screen width divided by 2.4. For example, 1080
        // px gives 450 px per item.
        categoryAdapter = ProductListAdapter(
            requireContext(),
            this,
            priceFormatter,
            (requireContext().getPortraitScreenWidth() / 2.4).toInt(),
            isEnrichedOmnibusShopEnabled = isEnrichedOmnibusShopEnabled.get()
        )
        bannersHeaderAdapter = PlpBannerAdapter(
            { deepLinkUrl -> openDeepLink(deepLinkUrl.orEmpty()) },
            requireContext().getScreenWidth()
        )
        crossCategoryAdapter = CrossCategoryAdapter(this)

        val gridLayoutManager =
            GridLayoutManager(requireContext(), columnCount).apply {
                // Span sizes come from the adapter, so header, footer and slider rows can take a
                // different number of columns than a product cell.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int) = productsAdapter!!.getSpanSize(position)
                }
            }

        binding.apply {
            searchResultProducts.layoutManager = gridLayoutManager
            searchResultProducts.adapter = productsAdapter
            searchResultProducts.setAnimationsEnabled()
            searchResultProducts.addItemDecoration(
                GridItemDecoration(
                    margin = resources.getDimensionPixelSize(R.dimen.wwfg_grid_item_margin),
                    verticalMargin = resources.getDimensionPixelSize(R.dimen.wwfg_grid_vertical_margin),
                    maxColumns = columnCount
                )
            )

            searchResultProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Reading the MotionLayout's current state keeps the header from being sent to
                    // the state it is already in.
                    val currentState = binding.root.currentState

                    // Expands the header when the list settles at its first item
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING &&
                        gridLayoutManager.findFirstVisibleItemPosition() == 0 &&
                        (currentState == R.id.motion_collapsed || currentState == R.id.motion_middle)
                    ) {
                        // 300 ms transition back to the fully expanded header once a fling settles
                        // on the first item.
                        binding.root.transitionToState(R.id.motion_expanded, 300)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val currentState = binding.root.currentState
                    // The else-if chain lets at most one of these three transitions fire per
                    // callback, with the expand case taking precedence over collapsing.
                    if (dy == 0 && gridLayoutManager.findFirstVisibleItemPosition() != 0 && currentState == R.id.motion_expanded) {
                        binding.root.transitionToState(R.id.motion_middle)
                    } else if (
                        dy < 0 &&
                        gridLayoutManager.findFirstVisibleItemPosition() == 0 &&
                        (currentState == R.id.motion_collapsed || currentState == R.id.motion_middle)
                    ) {
                        binding.root.transitionToState(R.id.motion_expanded, 300)
                    } else if (dy < -10 && currentState == R.id.motion_middle) {
                        binding.root.transitionToState(R.id.motion_collapsed, 300)
                    }

                    // Checked separately from the chain above. A downward scroll of more than 10
                    // px moves the header to the middle state from either end.
                    if (dy > 10 && (currentState == R.id.motion_collapsed || currentState == R.id.motion_expanded)) {
                        binding.root.transitionToState(R.id.motion_middle, 300)
                    }
                }
            })

            filterContent.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
            filterContent.adapter = categoryAdapter
            filterContent.addItemDecoration(
                LinearItemDecoration(
                    resources.getDimensionPixelSize(
                        R.dimen.wwfg_linear_item_margin
                    )
                )
            )

            // The spinner starts hidden. Tapping it dispatches SearchSubmitted, the same action
            // the endless scroll listener sends for the next page.
            progressBar?.run {
                isIndeterminate = true
                productsAdapter?.addFooter(this)
                isGone = true
                setOnClickListener { viewModel.dispatch(SearchSubmitted) }
            }

            filter.setDebouncedClickListener {
                // Navigation happens only while the PLP is the current destination, so a second
                // tap after leaving it does not navigate again.
                findNavController().currentDestination?.run {
                    if (id == R.id.plpDestination) {
                        findNavController()
                            .navigate(PlpDirections.toFilters())
                    }
                }
            }

            plpBannersBindingNotNull.list.adapter = bannersHeaderAdapter

            crossCategoryBindingNotNull.recyclerView.layoutManager = LinearLayoutManager(
                requireContext(), RecyclerView.HORIZONTAL, false
            )
            crossCategoryBindingNotNull.recyclerView.adapter = crossCategoryAdapter

            // Created hidden. renderViewState decides its visibility and text.
            promoLabel = LatestPriceBannerView(requireContext()).also {
                it.isVisible = false
            }

            // The header bar banner, PLP banners and cross-category strip go above the products,
            // and the price-details label goes below them.
            productsAdapter?.run {
                addHeader(headerBanner!!)
                addHeader(plpBannersBindingNotNull.root)
                addHeader(crossCategoryBindingNotNull.root)
                addFooter(promoLabel!!)
            }

            // Computed only after every header and footer view has been added. It must stay after
            // those calls so the endless listener's count is correct.
            val headerFooterSpanSize = (productsAdapter?.headerCount ?: 0) +
                (productsAdapter?.footerCount ?: 0)
            scrollListener = EndlessScrollListener(
                gridLayoutManager,
                headersAndFootersCount = headerFooterSpanSize
            )
            searchResultProducts.addOnScrollListener(scrollListener!!)
        }

        // Signals the view model once all views, adapters and listeners exist.
        viewModel.dispatch(LoadingFinished)
    }

    private fun setupToolbar() {
        // The space switcher tracks both taps. Switching spaces runs the activity as a Callback
        // and does nothing if the activity is not one. Tapping the current space pops back to the
        // home destination while keeping home itself.
        val attributes = DraveriaAppBarLayout.Attributes(
            DraveriaAppBarLayout.Mode.SpaceSwitch(
                selectedSpace = AppSpace.SHOP,
                onSpaceSwitch = {
                    segmentAnalytics.track(
                        ShopAnalyticsEvent.SpaceSwitcherClick(
                            "Club-Sales",
                            ShopScreenType.PLP
                        )
                    )
                    (requireActivity() as? Callback)?.run()
                },
                onCurrentSpaceClick = {
                    segmentAnalytics.track(
                        ShopAnalyticsEvent.SpaceSwitcherClick(
                            "Shop",
                            ShopScreenType.PLP
                        )
                    )
                    findNavController().popBackStack(R.id.homeDestination, false)
                }
            ),
            { findNavController().popBackStack() },
            false
        )

        binding.appbar.render(attributes)
    }

    private fun initBindings() {
        // Inflated with the motion layout as parent, for layout parameters, but not attached. The
        // adapter then hosts their roots as list headers.
        crossCategoryBinding = RecyclerListBinding2.inflate(layoutInflater, binding.root, false)
        plpBannersBinding = RecyclerListBinding3.inflate(layoutInflater, binding.root, false)
    }

    private fun clearBindings() {
        crossCategoryBinding = null
        plpBannersBinding = null
    }

    private fun clearAdapters() {
        productsAdapter = null
        categoryAdapter = null
        bannersHeaderAdapter = null
        crossCategoryAdapter = null
    }

    /**
     * Every view-tied reference is released here, with the main binding last so the accessors stay
     * valid until the end.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        headerBanner = null
        progressBar = null
        scrollListener = null
        promoLabel = null

        clearBindings()
        clearAdapters()

        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the wishlist on each resume, so changes made on other screens or during login
        // show up here.
        wishlistViewModel.dispatch(RefreshAction())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the SKU waiting for login across process death or recreation. onViewStateRestored
        // reads it back under the same key.
        outState.putString("last_added_sku_for_logged_out_key", pendingSku)
    }

    override fun onStart() {
        super.onStart()

        // Subscriptions are made on each start and handed to addDisposable. Before onViewCreated
        // the listener and banner are null, and nothing is subscribed.
        scrollListener?.loadMoreEvents()
                ?.subscribe { viewModel.dispatch(SearchSubmitted) }
                ?.let { addDisposable(it) }

        headerBanner?.run {
            linkClicks()
                    .subscribe { onHeaderBannerLinkClick(it) }
                    .let { addDisposable(it) }

            idClicks()
                    .subscribe {
                        onSearchSelected(it.second)
                    }
                    .let { addDisposable(it) }

            nameClicks()
                    .subscribe { onBrandSelected(it) }
                    .let { addDisposable(it) }
        }

        productsAdapter?.run {
            // A slider item click emits a URL that the router resolves.
            getPlpSliderItemClickedObservable().subscribe {
                routerViewModel.processUrl(it)
            }.let { addDisposable(it) }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle, as on a first creation, resets the pending SKU to null.
        pendingSku = savedInstanceState?.getString("last_added_sku_for_logged_out_key")
    }
}
