/*
 * Drives a product list page: openPlp records the URL and origin and dispatches a load, and
 * handleAction turns each dispatched action into a side effect. A first page is fetched together
 * with the brand list, converted into filter tags and a ProductListing action, and then reported
 * to both analytics trackers. Later pages are merged into the list, but only when no load is
 * running and a next-page URL exists. An empty result for a non-empty query loads a slider of new
 * products. A loading-finished action loads the header banner, and dismissing that banner triggers
 * a banner reload.
 */
package com.callaria.android.product.plp

import app.analytics2.AnalyticsTracker as AppAnalyticsTracker
import app.brands.BrandListUseCase
import app.catalog.Product2
import app.catalog.ProductBase
import app.catalog.ProductsData
import com.callaria.android.domain.navigation.RouterEvent
import com.callaria.android.permissions.ShopAppPermission
import com.callaria.android.product.plp.filter.AppliedFilterToFilterTagMapper
import app.config.usecase2.ConfigCompletableUseCase
import app.config.usecase2.ConfigSingleUseCase
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.domain.analytics.segment.ShopScreenType
import permissions.PermissionChecker
import app.preferences3.AppSettings
import app.productlist.AppBannerReceived
import app.productlist.Back
import app.productlist.Dismiss
import app.productlist.EmptySearchNewProducts
import app.productlist.FiltersCleared
import app.productlist.FiltersReset
import app.productlist.LoadingFinished
import app.productlist.PlpLoadRequested
import app.productlist.ProductListAction
import app.productlist.ProductListReducer
import app.productlist.ProductListViewState
import app.productlist.ProductListing
import app.productlist.ProductsByFilterUseCase
import app.productlist.ProductsLoaded
import app.productlist.Refresh
import app.productlist.SearchSubmitted
import app.productlist.ShowError
import app.productlist.ShowPaginationError
import app.productlist.ShowPushNotificationPermissionPrompt
import app.product2.ProductUseCase
import analytics.club.AnalyticsTracker
import analytics.club.ShopAnalyticsEvent
import analytics.club.ShopScreen

class ProductListViewModel(
    private val getBrandsUseCase: BrandListUseCase,
    private val getProductListItemsUseCase: ProductsByFilterUseCase,
    private val getNewProductsForEmptySearchSliderUseCase: ProductUseCase,
    private val getAppBannerUseCase: ConfigSingleUseCase,
    private val dismissHeaderBarBannerUseCase: ConfigCompletableUseCase,
    private val appliedFilterToFilterTagMapper: AppliedFilterToFilterTagMapper,
    private val analytics: AppAnalyticsTracker,
    private val segmentAnalytics: AnalyticsTracker,
    private val permissionsManager: PermissionChecker,
    private val sharedAppsDataPersistence: AppSettings
) : ActionViewModel<ProductListViewState, ProductListAction>() {

    override fun createInitialState() = ProductListViewState.initialState()
    /**
     * A single reducer instance is created here and returned on every getReducer call.
     */
    private val reducer: ProductListReducer = ProductListReducer()
    override fun getReducer() = reducer
    /**
     * Set by openPlp and read by loadProductsWithFilters, so pages fetched later are reported with
     * the page type of the URL and origin that opened the list.
     */
    private var currentUrl = ""
    private var plpOrigin = RouterEvent.ToPlp.PlpOrigin.NONE

    // a next page exists and nothing is loading right now
    private fun ProductListViewState.isFetchFinished(): Boolean =
        loadingNext.not() && !productsData?.nextPage.isNullOrEmpty()

    /**
     * The prompt is dispatched only when the permission is missing and the stored counter is still
     * 0. Raising the counter afterwards makes any later call with a count of 1 skip the prompt.
     */
    private fun maybeRequestNotificationPermission() {
        if (!permissionsManager.isGranted(ShopAppPermission.POST_NOTIFICATIONS) &&
            sharedAppsDataPersistence.pushNotificationPermissionRequestCount < 1
        ) {
            dispatch(ShowPushNotificationPermissionPrompt)
            ++sharedAppsDataPersistence.pushNotificationPermissionRequestCount
        }
    }

    /**
     * Banner dismissal errors are dropped without any action, so a failed dismissal never triggers
     * the LoadingFinished banner reload.
     */
    private fun dismissBanner(bannerId: String) {
        val disposable = dismissHeaderBarBannerUseCase.execute(bannerId)
            .subscribe({
                dispatch(LoadingFinished)
            }, { /* errors are ignored */ })
        addDisposable(disposable)
    }

    private fun loadAppBanner() {
        val disposable = getAppBannerUseCase.execute()
            .subscribe({ banner ->
                dispatch(AppBannerReceived(banner))
            }, { /* errors are ignored */ })
        addDisposable(disposable)
    }

    /**
     * This handler reports failures through ShowError, while the banner loaders ignore their
     * failures.
     */
    private fun loadNewProductsForEmptySearch() {
        val disposable = getNewProductsForEmptySearchSliderUseCase.execute()
            .subscribe({ sliderData ->
                dispatch(ProductsLoaded(EmptySearchNewProducts(sliderData.products, sliderData.theme)))
            }, {
                dispatch(ShowError(it))
            })
        addDisposable(disposable)
    }

    /**
     * Search origins take priority over the URL; after that, the first matching substring wins. An
     * origin of FROM_SEARCH_QUERY with a URL containing "category" gives "Search", and a NONE
     * origin with a URL containing both "category" and "brandname" gives "Category".
     */
    private fun resolvePageType(url: String, plpOrigin: RouterEvent.ToPlp.PlpOrigin): String =
        when {
            plpOrigin in listOf(RouterEvent.ToPlp.PlpOrigin.FROM_SEARCH_QUERY, RouterEvent.ToPlp.PlpOrigin.FROM_SEARCH_SUGGESTION) -> "Search"
            url.contains("category") -> "Category"
            url.contains("newproducts") -> "New Products"
            url.contains("brandname") -> "Brand"
            else -> "Landing Page"
        }

    private fun resolveFlowName(url: String): String =
        if (url.contains("category")) "categoryFlow" else "catalog"

    private fun resolveEventPrefix(url: String): String =
        if (url.contains("category")) "Category_" else "ProdList_"

    /**
     * On later calls, once isViewStateEmpty reports false, only currentUrl and plpOrigin are
     * updated and nothing is loaded. PlpLoadRequested is dispatched before LoadingFinished, so the
     * product fetch starts before the banner request.
     */
    fun openPlp(
        url: String,
        query: String?,
        shouldMapCategoryFilters: Boolean = true,
        plpOrigin: RouterEvent.ToPlp.PlpOrigin = RouterEvent.ToPlp.PlpOrigin.NONE
    ) {
        currentUrl = url
        this.plpOrigin = plpOrigin
        if (isViewStateEmpty()) {
            dispatch(PlpLoadRequested(url, query, shouldMapCategoryFilters = shouldMapCategoryFilters, plpOrigin = plpOrigin))
            dispatch(LoadingFinished)
        }
    }

    private fun loadProductsWithFilters() {
        val productsData = getCurrentState().productsData
        val url = productsData?.nextPage
        // If the current filters exist but none is named "facet_category", this is false. If the
        // filter list is null, it falls back to true.
        val shouldMapCategoryFilters = productsData?.filters?.any { it.name == "facet_category" } ?: true
        if (url != null) {
            // zipWith emits only after both the product page and the brand list succeed. A failure
            // in either reaches the error callback as a pagination error, which leaves the
            // first-page error path untouched.
            val disposable = getProductListItemsUseCase.execute(Pair(url, shouldMapCategoryFilters))
                .zipWith(getBrandsUseCase.execute(), { productResults, brandsResult -> productResults to brandsResult })
                .subscribe({ pair ->
                    val results = pair.first
                    val brands = pair.second
                    val filterTags = appliedFilterToFilterTagMapper.mapToFilterTags(
                        AppliedFilterToFilterTagMapper.MapperInput(results.appliedFilters, brands)
                    )
                    // The view is reported with the fields kept from openPlp, not the next-page
                    // URL, because that URL may not carry the same category or brand markers.
                    buildProductListView(results, results.title, resolvePageType(currentUrl, plpOrigin))
                    // mergeProducts = true adds this page to the existing products instead of
                    // replacing them.
                    dispatch(ProductListing(data = results, mergeProducts = true, filterTags = filterTags))
                }, { error ->
                    dispatch(ShowPaginationError(error))
                })
            addDisposable(disposable)
        }
    }

    private fun fetchProducts(
        url: String,
        query: String?,
        isFilterInteraction: Boolean,
        shouldMapCategoryFilters: Boolean,
        plpOrigin: RouterEvent.ToPlp.PlpOrigin
    ) {
        val disposable =
            getProductListItemsUseCase.execute(Pair(url, shouldMapCategoryFilters))
                .zipWith(getBrandsUseCase.execute(), { productResults, brandsResult -> productResults to brandsResult })
                .subscribe({ pair ->
                    val productsData = pair.first
                    val brands = pair.second

                    val filterTags =
                        appliedFilterToFilterTagMapper.mapToFilterTags(
                            input = AppliedFilterToFilterTagMapper.MapperInput(
                                productsData.appliedFilters, brands
                            )
                        )

                    dispatch(
                        ProductListing(
                            data = productsData,
                            query = query,
                            filtersChanged = isFilterInteraction,
                            filterTags = filterTags
                        )
                    )

                    // FiltersReset is dispatched only when no products came back and a non-empty
                    // query was given. A null or blank query with zero results therefore loads no
                    // slider.
                    val isEmptySearch = productsData.products.isEmpty()
                    if (isEmptySearch && query.isNullOrEmpty().not()) dispatch(FiltersReset)

                    // For a URL containing "category" and the title "Shoes", the event name is
                    // "Category_Shoes" and the flow is "categoryFlow". Any other URL gives
                    // "ProdList_Shoes" and "catalog".
                    analytics.trackFilterChange(resolveEventPrefix(url) + productsData.title, resolveFlowName(url))
                    // A search query is tracked only for non-NONE origins. The last argument is
                    // true only for FROM_SEARCH_SUGGESTION.
                    if (plpOrigin != RouterEvent.ToPlp.PlpOrigin.NONE) analytics.trackSearchQuery(
                        query.orEmpty(),
                        isEmptySearch.not(),
                        plpOrigin == RouterEvent.ToPlp.PlpOrigin.FROM_SEARCH_SUGGESTION
                    )

                    segmentAnalytics.track(
                        ShopScreen.Plp(query, resolvePageType(url, plpOrigin), if (isEmptySearch) "Empty search result" else productsData.title)
                    )
                    buildProductListView(productsData, if (isEmptySearch) "Empty search result" else productsData.title, resolvePageType(url, plpOrigin))

                    // This runs after the listing has been dispatched and tracked, so the
                    // permission prompt follows a successful first load.
                    maybeRequestNotificationPermission()
                }, { error ->
                    dispatch(ShowError(error))
                })
        addDisposable(disposable)
    }

    /**
     * Only Product2 items contribute SKU and position pairs, so other ProductBase types are left
     * out of the event. Sorting becomes a name-and-order pair, or null when none is applied. Each
     * applied filter key maps to its selected values.
     */
    private fun buildProductListView(
        productsData: ProductsData<ProductBase>,
        pageName: String?,
        screenType: String
    ) {
        segmentAnalytics.track(
            event = ShopAnalyticsEvent.ProductListViewed(
                listLabel = "",
                screenType = ShopScreenType.PLP,
                productsSkusWithPosition = productsData.products.filterIsInstance<Product2>()
                    .map { it.sku to it.position },
                pageLabel = pageName,
                pageType = screenType,
                sorting = productsData.appliedSorting?.let { it.name to it.order },
                filters = productsData.appliedFilters.map { it.key to it.value.values }.toMap()
            )
        )
    }

    private fun trackBackNavigation() {
        analytics.trackSearchFocus()
    }

    private fun trackCloseNavigation() {
        analytics.trackLogin()
    }

    private fun trackFilterReset() {
        analytics.trackRegister()
    }

    /**
     * FiltersCleared has an effect only when the state holds a header banner with an id.
     * SearchSubmitted loads the next page only under the isFetchFinished condition.
     */
    override fun handleAction(state: ProductListViewState, action: ProductListAction) {
        when (action) {
            is PlpLoadRequested -> fetchProducts(action.url, action.query, action.filtersChanged, action.shouldMapCategoryFilters, action.plpOrigin)
            is LoadingFinished -> loadAppBanner()
            is FiltersCleared -> state.headerBarBanner?.id?.let { dismissBanner(it) }
            is SearchSubmitted -> if (state.isFetchFinished()) loadProductsWithFilters()
            is FiltersReset -> loadNewProductsForEmptySearch()
            // Refresh, Dismiss and Back produce only the analytics calls made by these helpers and
            // start no loading.
            Refresh -> trackBackNavigation()
            Dismiss -> trackCloseNavigation()
            Back -> trackFilterReset()
            else -> Unit
        }
    }

    /**
     * Opens the list with no query, category filter mapping on, and the NONE origin, so no search
     * query is tracked for it.
     */
    override fun loadUrl(url: String) {
        openPlp(url, null)
    }
}
