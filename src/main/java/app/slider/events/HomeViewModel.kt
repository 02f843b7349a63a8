/*
 * Drives the homepage through dispatched actions: loading starts, the home config loads, then each
 * product-slider section fetches its own products. Each request is an Rx subscription registered
 * with addDisposable, and its result is dispatched back as a new action such as HomeConfigLoaded,
 * UpdateProducts or BannersLoaded. handleAction routes actions to these side effects, while
 * loadUrl chooses between a full reload and refreshing only empty sections. Dismissing a banner
 * chains into a new banner request, and slider impressions go to analytics.
 */
package app.slider.events

import analytics.club.AnalyticsTracker
import analytics.club.ShopAnalyticsEvent
import app.banner.DismissBannerUseCase
import app.banner.GetBannersUseCase
import app.catalog.HomeItem
import app.catalog.HomeItemButton
import app.catalog.Product2
import app.catalog.SliderCtaItem
import app.flags.ApplicationFlags
import app.homepage.BannersLoaded
import app.homepage.GetHomeConfigUseCase
import app.homepage.HomeConfigLoaded
import app.homepage.HomepageAction
import app.homepage.HomepageReducer
import app.homepage.HomepageViewState
import app.homepage.LoadingStarted
import app.homepage.RequestStarted
import app.homepage.ShowError
import app.homepage.SkipBanner
import app.homepage.TrackProductSliderImpression
import app.homepage.UpdateProducts
import app.productlist.ProductsByFilterUseCase
import app.tracking.BundleBuilder
import com.callaria.android.domain.entity.HomeItemType
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.domain.analytics.segment.ShopScreenType
import de.draveria.shared.logError

class HomeViewModel(
    override val reducer: HomepageReducer,
    private val applicationFlags: ApplicationFlags,
    private val getHomepageUseCase: GetHomeConfigUseCase,
    private val getProductListItemsUseCase: ProductsByFilterUseCase,
    private val getAppBannerUseCase: GetBannersUseCase,
    private val dismissHeaderBarBannerUseCase: DismissBannerUseCase,
    private val segmentAnalytics: AnalyticsTracker
) : ActionViewModel<HomepageViewState, HomepageAction>() {

    private val initialState = HomepageViewState()

    public override fun createInitialState() = initialState

    public override fun loadUrl(url: String) {
        val firstLoad = currentState.homeConfig.isEmpty()
        // If the shared flag is true, this call sets it to false and gets true; later calls get
        // false until something resets it.
        val isFirstPageLoad = applicationFlags.first.compareAndSet(true, false)

        // Any of the three conditions forces a full load; otherwise the stored config is reused
        // and only still-empty sections are requested again.
        if (isViewStateEmpty() || firstLoad || isFirstPageLoad) {
            dispatch(LoadingStarted)
        } else {
            applyHomeItems(currentState, currentState.homeConfig, true)
        }
    }

    /**
     * Actions not listed, such as ShowError or UpdateProducts, trigger no side effect here.
     */
    override fun handleAction(state: HomepageViewState, action: HomepageAction) {
        when (action) {
            is LoadingStarted -> loadHomepage()
            is HomeConfigLoaded -> applyHomeItems(state, action.homeItems)
            is RequestStarted -> loadAppBanner()
            is SkipBanner -> state.headerBarBanner?.id?.let { dismissBanner(it) }
            is TrackProductSliderImpression -> trackProductSlider(action.sliderName, action.products)
        }
    }

    private fun loadAppBanner() {
        val disposable = getAppBannerUseCase.execute()
            .subscribe(
                { dispatch(BannersLoaded(it)) },
                { e -> logError(e) }
            )

        addDisposable(disposable)
    }

    /**
     * Unlike banner, slider and dismissal failures, which are only logged, a homepage failure is
     * dispatched as ShowError.
     */
    private fun loadHomepage() {
        val disposable = getHomepageUseCase.execute()
            .subscribe(
                { dispatch(HomeConfigLoaded(it)) },
                { dispatch(ShowError(it)) }
            )

        addDisposable(disposable)
    }

    /**
     * With partialRefresh false all given homeItems are used; with true the homeItems argument is
     * ignored and the config stored in state is filtered instead.
     */
    private fun applyHomeItems(
        state: HomepageViewState,
        homeItems: List<HomeItem>,
        partialRefresh: Boolean = false
    ) {

        // On a partial refresh only the sections whose content is still empty are reloaded
        val updatedItems = if (partialRefresh) {
            // Example: content ids a and b with only b empty give [b], so only config entry b is
            // reloaded, and only if it is a product slider.
            val existingKeys = state.homeContent.filter { it.isEmpty() }.map { it.id }
            state.homeConfig.filter { it.id in existingKeys }
        } else {
            homeItems
        }

        updatedItems.forEach(::dispatchProductSlider)
    }

    private fun dispatchProductSlider(homeItem: HomeItem) {
        if (homeItem.type == HomeItemType.PRODUCT_SLIDER) {
            // A missing content URL is passed as an empty string; the request is still made.
            loadProductSlider(
                configId = homeItem.id,
                title = homeItem.title,
                url = homeItem.contentUrl ?: "",
                button = homeItem.button,
                sliderCtaItem = homeItem.sliderCtaItem,
                promotionName = homeItem.name
            )
        }
    }

    private fun loadProductSlider(
        configId: String,
        title: String?,
        url: String,
        button: HomeItemButton?,
        sliderCtaItem: SliderCtaItem?,
        promotionName: String?
    ) {
        // The result carries configId so the matching section gets its products and theme; a
        // failure dispatches nothing.
        val disposable = getProductListItemsUseCase.execute(url to true)
            .subscribe(
                { dispatch(UpdateProducts(configId, title, button, sliderCtaItem, it.products, promotionName, it.theme)) },
                { e -> logError(e) }
            )

        addDisposable(disposable)
    }

    private fun trackProductSlider(name: String, products: List<Product2>) {
        // Two homepage slider names are renamed for the analytics event; any other name passes
        // through unchanged.
        val amplitudeName = when (name) {
            "Homepage NewProducts Slider" -> "New Product Slider"
            "Homepage Bestsellers Slider" -> "Bestseller Slider"
            else -> name
        }

        // Positions are 1-based: the first product is reported at position 1.
        val params = products.mapIndexed { index, it ->
            BundleBuilder.create(it.sku, index + 1)
        }
        segmentAnalytics.track(ShopAnalyticsEvent.ProductListViewed(amplitudeName, ShopScreenType.HOME, params))
    }

    /**
     * Reached only when the state holds a header bar banner with an id; success triggers a new
     * banner load.
     */
    private fun dismissBanner(id: String) {
        val disposable = dismissHeaderBarBannerUseCase.execute(id)
            .subscribe(
                { onBannerDismissed() },
                { e -> logError(e) }
            )

        addDisposable(disposable)
    }

    private fun onBannerDismissed() {
        dispatch(RequestStarted)
    }
}
