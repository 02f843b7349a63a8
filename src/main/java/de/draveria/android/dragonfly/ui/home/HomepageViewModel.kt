/*
 * Builds the home screen from homepage component data, turns taps and item views into tracking
 * events and navigation, toggles wishlist entries, and drives the colors of the app header. Two
 * coroutines started at construction collect the homepage flow and the wishlist flow and feed each
 * result back in as an action. State changes go through `reduce`, while processAction runs the
 * side effects for each action. A load is started by OnResume or Refresh through fetchHomepage,
 * but its data arrives through the observed homepage flow rather than as a return value. The
 * header appearance is a separate flow, recomputed at start and on scroll updates.
 */
package de.draveria.android.dragonfly.ui.home

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import analytics.HomepageEvent
import analytics.ProductClicked
import analytics.ScreenEvent
import analytics.SearchEvent
import app.color.toHexString as asHexString
import de.draveria.android.dragonfly.application.wishlist.AddToWishlistUseCase
import de.draveria.android.dragonfly.application.wishlist.RemoveFromWishlistUseCase
import de.draveria.android.dragonfly.domain.analytics.ProductWishlistEvent
import de.draveria.android.dragonfly.domain.analytics.ScreenType
import de.draveria.android.dragonfly.domain.entities.common.NavigateToDeepLink
import de.draveria.android.dragonfly.domain.entities.common.OnTapWithUrl
import de.draveria.android.dragonfly.domain.entities.components.ColorSplitBanner
import de.draveria.android.dragonfly.domain.entities.components.HeroBanner
import de.draveria.android.dragonfly.domain.entities.components.HomepageComponent
import de.draveria.android.dragonfly.domain.entities.components.OmnibusDirective
import de.draveria.android.dragonfly.domain.entities.components.ProductCell
import de.draveria.android.dragonfly.domain.entities.components.ProductPromotion
import de.draveria.android.dragonfly.domain.entities.components.SliderCategory
import de.draveria.android.dragonfly.domain.entities.components.SplitBanner
import de.draveria.android.dragonfly.domain.entities.components.TextBanner
import de.draveria.android.dragonfly.domain.entities.wishlist.Wishlist
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import de.draveria.bea.uimodels.AppHeaderAction
import de.draveria.bea.uimodels.AppHeaderAppearance
import de.draveria.bea.uimodels.NavigationAction
import app.display2.DisplayedColorSplitBanner
import app.display2.DisplayedHeroBanner
import app.display2.DisplayedOmnibusDirective
import app.display2.DisplayedProductBase
import app.display2.DisplayedProductPromotion
import app.display2.DisplayedCategorySlider
import app.display2.DisplayedSplitBanner
import app.display2.DisplayedTextBanner
import app.display2.toDisplayedPromotion
import homepage.GetHomepageUseCase
import homepage.LoadHomepageUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.ui2.HeaderAppearanceProvider
import app.navigation.NavigationListener
import androidx.compose.ui.graphics.Color as ComposeColor
import app.theme.AppColors2
import app.analytics.EventTracker
import app.analytics.TrackingKeyReporter
import app.wishlist.ObserveWishlistUseCase

/**
 * The two wishlist use cases change the wishlist, while `wishlist` is read both as a flow and
 * through its current value.
 */
class HomepageViewModel(
    private val navigator: NavigationListener,
    private val getHomepage: GetHomepageUseCase,
    private val loadHomepage: LoadHomepageUseCase,
    private val wishlist: ObserveWishlistUseCase,
    private val addToWishlist: AddToWishlistUseCase,
    private val removeFromWishlist: RemoveFromWishlistUseCase,
    private val trackEvent: EventTracker,
    private val resetTrackedEventsCache: TrackingKeyReporter
) : BaseViewModel<HomepageViewState, HomepageAction>(
    initialViewState = HomepageViewState.getEmpty()
),
    HeaderAppearanceProvider {

    /**
     * Starts with a transparent background and blueGrey items. The header actions' lambdas send
     * item actions, so header taps reach handleClick through processAction like any other tap.
     */
    private val headerAppearance = MutableStateFlow(
        AppHeaderAppearance(
            background = ComposeColor.Transparent.asHexString(),
            itemsTintColor = AppColors2.blueGrey.asHexString(),
            startItem = NavigationAction.LogoAction,
            endItems = listOf(
                AppHeaderAction.SearchAction {
                    sendAction(HomepageAction.ItemAction.AppHeaderSearch)
                },
                AppHeaderAction.MyAccountAction {
                    sendAction(HomepageAction.ItemAction.AppHeaderMyAccount)
                }
            )
        )
    )

    /**
     * State transitions are delegated to `reduce`. processAction below only performs side effects.
     */
    override val reducer = ::reduce

    init {
        // The two collectors run independently, so homepage and wishlist emissions can arrive in
        // either order.
        viewModelScope.launch {
            observeHomepageChanges()
        }
        viewModelScope.launch {
            observeWishlistChanges()
        }
        // Computes the first header colors from the initial empty state, with the scroll threshold
        // treated as not reached.
        updateHeaderAppearance(false)
    }

    override suspend fun processAction(
        state: HomepageViewState,
        action: HomepageAction
    ) {
        // Actions not listed here, including the loading and wishlist results this class sends
        // itself, have no side effect in this method.
        when (action) {
            is HomepageAction.OnResume -> {
                trackEvent.trackEvent(ScreenEvent.HomepageScreen)
                // A normal resume passes forceReload = false and sends no loading-started action;
                // loadHomepage receives the flag.
                fetchHomepage()
            }

            is HomepageAction.HeroBannerScrollPositionUpdated -> {
                // The view reports whether the hero banner has scrolled past its threshold, which
                // switches the header between banner colors and fixed colors.
                updateHeaderAppearance(action.thresholdReached)
            }

            is HomepageAction.HomepageItemViewed -> trackItemClick(action.item)

            is HomepageAction.ItemAction -> handleClick(action)

            is HomepageAction.Refresh -> {
                // This key is the same "Homepage" key passed with every viewed event in
                // trackItemClick.
                resetTrackedEventsCache.reportKey("Homepage")
                // A forced reload first sends HomepageLoadingStarted, then reloads.
                fetchHomepage(forceReload = true)
            }

            else -> Unit
        }
    }

    /**
     * Categories and products open their first OnTapWithUrl URL, while banners go through
     * navigateToItem, which reads NavigateToDeepLink instead.
     */
    private fun handleClick(click: HomepageAction.ItemAction) {
        when (click) {
            is HomepageAction.ItemAction.Category -> onSliderCategoryClick(click.category)
            is HomepageAction.ItemAction.Product -> onProductCellClick(click.product)
            is HomepageAction.ItemAction.Banner -> navigateToItem(click.item)
            is HomepageAction.ItemAction.ToggleAddedToWishlist -> toggleWishlist(
                click.sku,
                click.variantId,
                click.productIndex
            )

            is HomepageAction.ItemAction.AppHeaderMyAccount -> navigateToMyAccount()

            is HomepageAction.ItemAction.AppHeaderSearch -> navigateToSearch()
        }
    }

    private suspend fun observeHomepageChanges() {
        // A null screen or null components list is skipped, so the previously shown items stay.
        // Promotions are mapped against a snapshot of the current wishlist value; later wishlist
        // changes arrive as WishlistStatusUpdated and do not remap the components.
        getHomepage.execute().collect { homeScreen ->
            homeScreen?.components?.let { components ->
                mapComponents(
                    components,
                    wishlist.execute().value
                ).let {
                    sendAction(HomepageAction.HomepageLoadingFinished(it))
                }
            }
        }
    }

    private suspend fun observeWishlistChanges() {
        // Every wishlist emission becomes an action, so the state can reflect wishlist changes
        // made anywhere.
        wishlist.execute().collect {
            sendAction(HomepageAction.WishlistStatusUpdated(it))
        }
    }

    private fun navigateToMyAccount() {
        trackEvent.trackEvent(HomepageEvent.MyAccountIconClicked)
        // The second argument is the Homepage destination, passed alongside MyAccount; search
        // navigation below does the same.
        navigator.onNavigationChanged(
            NavigationDestination.MyAccount,
            NavigationDestination.Homepage()
        )
    }

    private fun navigateToSearch() {
        trackEvent.trackEvent(SearchEvent.SearchIconClicked)
        navigator.onNavigationChanged(
            NavigationDestination.Search,
            NavigationDestination.Homepage()
        )
    }

    /**
     * Each banner type is tracked with its label before its URL is looked up. Types not listed,
     * such as category sliders or omnibus directives, are neither tracked nor opened.
     */
    private fun navigateToItem(item: DisplayedProductBase) {
        when (item) {
            is DisplayedHeroBanner -> {
                trackEvent.trackEvent(
                    HomepageEvent.FeatureInteractedEvent.HeroBannerClicked(
                        item.item.trackingLabel
                    )
                )
                // Only the first NavigateToDeepLink in onTap counts. With none, the click is
                // tracked but nothing opens.
                item.item.events.onTap.filterIsInstance<NavigateToDeepLink>().firstOrNull()?.url
            }

            is DisplayedTextBanner -> {
                trackEvent.trackEvent(
                    HomepageEvent.FeatureInteractedEvent.TextBannerClicked(
                        item.banner.trackingLabel
                    )
                )
                item.banner.events.onTap.filterIsInstance<NavigateToDeepLink>().firstOrNull()?.url
            }

            is DisplayedSplitBanner -> {
                trackEvent.trackEvent(
                    HomepageEvent.FeatureInteractedEvent.SplitBannerClicked(
                        item.item.trackingLabel
                    )
                )
                item.item.events.onTap.filterIsInstance<NavigateToDeepLink>().firstOrNull()?.url
            }

            is DisplayedColorSplitBanner -> {
                trackEvent.trackEvent(
                    HomepageEvent.FeatureInteractedEvent.ColorSplitBannerClicked(
                        item.banner.trackingLabel
                    )
                )
                item.banner.events.onTap.filterIsInstance<NavigateToDeepLink>().firstOrNull()?.url
            }

            is DisplayedProductPromotion -> {
                trackEvent.trackEvent(
                    HomepageEvent.FeatureInteractedEvent.ProductPromoClicked(item.trackingLabel)
                )
                item.events.onTap.filterIsInstance<NavigateToDeepLink>().firstOrNull()?.url
            }

            else -> null
        }?.let {
            // Every branch above ends in the URL expression, so the when yields a nullable URL,
            // and only a non-null one is opened.
            navigator.openUrl(it, NavigationDestination.Homepage())
        }
    }

    private fun onSliderCategoryClick(category: SliderCategory.Item) {
        trackEvent.trackEvent(HomepageEvent.CategoryClicked(category.trackingLabel))
        // The click is tracked even when the category has no OnTapWithUrl entry and nothing opens.
        category.events.onTap.filterIsInstance<OnTapWithUrl>().firstOrNull()?.url?.let {
            navigator.openUrl(
                it,
                NavigationDestination.Homepage()
            )
        }
    }

    /**
     * Only the six listed types are tracked, each with the "Homepage" key. For example, an omnibus
     * directive coming into view records nothing.
     */
    private fun trackItemClick(item: DisplayedProductBase) {
        when (item) {
            is DisplayedHeroBanner -> {
                trackEvent.trackEvent(
                    HomepageEvent.FeatureViewedEvent.HeroBannerViewed(item.item.trackingLabel),
                    "Homepage"
                )
            }

            is DisplayedProductPromotion -> {
                trackEvent.trackEvent(
                    HomepageEvent.FeatureViewedEvent.ProductPromoViewed(item.trackingLabel),
                    "Homepage"
                )
            }

            is DisplayedSplitBanner -> {
                trackEvent.trackEvent(
                    HomepageEvent.FeatureViewedEvent.SplitBannerViewed(item.item.trackingLabel),
                    "Homepage"
                )
            }

            is DisplayedColorSplitBanner -> {
                trackEvent.trackEvent(
                    HomepageEvent.FeatureViewedEvent.ColorSplitBannerViewed(item.banner.trackingLabel),
                    "Homepage"
                )
            }

            is DisplayedTextBanner -> {
                trackEvent.trackEvent(
                    HomepageEvent.FeatureViewedEvent.TextBannerViewed(item.banner.trackingLabel),
                    "Homepage"
                )
            }

            is DisplayedCategorySlider -> {
                trackEvent.trackEvent(
                    HomepageEvent.CategorySliderViewed,
                    "Homepage"
                )
            }

            else -> Unit
        }
    }

    private fun onProductCellClick(productCell: ProductCell) {
        // The sku is reported as productId and the variantId as algoliaProductId.
        trackEvent.trackEvent(
            event = ProductClicked(
                productId = productCell.sku,
                screenType = ScreenType.HOMEPAGE,
                algoliaProductId = productCell.variantId,
            )
        )
        productCell.events.onTap.filterIsInstance<OnTapWithUrl>().firstOrNull()?.url?.let {
            navigator.openUrl(it, NavigationDestination.Homepage())
        }
    }

    /**
     * Entries keep component order, with one entry per component except split banners. For
     * example, [HeroBanner, SplitBanner with 3 items, TextBanner] gives 4 entries: hero, split
     * item 0, split item 1, text.
     */
    private fun mapComponents(
        components: List<HomepageComponent>,
        currentWishlistData: Wishlist
    ): List<DisplayedProductBase> {
        return mutableListOf<DisplayedProductBase>().apply {
            components.forEach { component ->
                when (component) {
                    is HeroBanner -> {
                        add(DisplayedHeroBanner(component))
                    }

                    is SliderCategory -> {
                        add(DisplayedCategorySlider(component))
                    }

                    is SplitBanner -> {
                        // Assumes every split banner has at least one item; none makes indexing
                        // throw, and only the first two are shown. Each one becomes its own list
                        // entry, so list positions no longer match component positions.
                        add(
                            DisplayedSplitBanner(
                                component.items[0]
                            )
                        )
                        // The second item is optional; a split banner with one item adds a single
                        // entry.
                        component.items.getOrNull(1)?.let {
                            add(
                                DisplayedSplitBanner(
                                    it
                                )
                            )
                        }
                    }

                    is ProductPromotion -> {
                        // Wishlist state for the promoted products comes from the snapshot passed
                        // in by observeHomepageChanges.
                        add(
                            component.toDisplayedPromotion(currentWishlistData)
                        )
                    }

                    is ColorSplitBanner -> {
                        add(DisplayedColorSplitBanner(component))
                    }

                    is TextBanner -> {
                        add(DisplayedTextBanner(component))
                    }

                    is OmnibusDirective -> {
                        add(DisplayedOmnibusDirective(component))
                    }
                }
            }
        }
    }

    /**
     * The toggle runs inside navigator.runAfterNavigation for the Homepage destination rather than
     * immediately, and the returned value is whatever that call returns.
     */
    private fun toggleWishlist(sku: String, variantId: String, productIndex: Int) =
        navigator.runAfterNavigation(NavigationDestination.Homepage()) {
            viewModelScope.launch {
                // Membership is checked by variantId against the current wishlist value, while sku
                // is used only for tracking.
                if (wishlist.execute().value.contains(variantId)) {
                    // The event is tracked before the use case runs, so it is recorded even if the
                    // removal or addition then fails.
                    trackWishlistEvent(sku, isAdded = false, productIndex)
                    removeFromWishlist.invoke(variantId)
                } else {
                    trackWishlistEvent(sku, isAdded = true, productIndex)
                    addToWishlist.invoke(variantId)
                }
            }
        }

    /**
     * The click source is always the homepage product promo banner, whatever item sent the toggle.
     */
    private fun trackWishlistEvent(sku: String, isAdded: Boolean, index: Int) {
        trackEvent.trackEvent(
            ProductWishlistEvent(
                productId = sku,
                clickSource = ProductWishlistEvent.ClickSource.HOMEPAGE_PRODUCT_PROMO_BANNER,
                productIndex = index,
                isAdded = isAdded,
                screenType = ScreenType.HOMEPAGE
            )
        )
    }

    /**
     * The hero banner's text color tints the header items; while loading without items or once
     * the scroll threshold is reached, fixed colors are used for items and background instead.
     */
    private fun updateHeaderAppearance(thresholdReached: Boolean) {
        Logger.log("onGloballyPositioned updateHeaderAppearance = $thresholdReached")

        // Reads the current state, so a call before any items are loaded always falls back to
        // blueGrey for the tint.
        val state = getCurrentState()
        val firstItem = state.items.firstOrNull()
        // Only a hero banner in the first position supplies a color. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, such as a missing leading '#'.
        val dataBannerTextColor =
            (firstItem as? DisplayedHeroBanner)?.item?.textColor?.let {
                ComposeColor(Color.parseColor(it))
            } ?: AppColors2.blueGrey
        // A reload of a screen that already has items does not count here, so the banner colors
        // stay during that reload.
        val isLoadingWithoutItems = state.isLoading && state.items.isEmpty()

        // Example: not loading, first item a hero banner with textColor "#FFFFFF", threshold not
        // reached gives white items on a transparent background. The same state with the threshold
        // reached gives blueGrey items on White.
        val itemsTint = when {
            isLoadingWithoutItems || thresholdReached -> {
                AppColors2.blueGrey
            }

            else -> dataBannerTextColor
        }

        val background = when {
            isLoadingWithoutItems || thresholdReached -> {
                ComposeColor.White
            }

            else -> ComposeColor.Transparent
        }

        val currentAppearance = headerAppearance.value
        // The comparison is on hex strings, and the flow is only written when the tint or the
        // background changes.
        if (currentAppearance.itemsTintColor != itemsTint.asHexString() ||
            currentAppearance.background != background.asHexString()
        ) {
            // copy keeps the logo and the header actions and replaces only the two colors.
            headerAppearance.value = currentAppearance.copy(
                background = background.asHexString(),
                itemsTintColor = itemsTint.asHexString()
            )
        }
    }

    /**
     * Exposes the same mutable flow instance, not a read-only view.
     */
    override val appHeaderAppearance: MutableStateFlow<AppHeaderAppearance>
        get() = headerAppearance

    private suspend fun fetchHomepage(forceReload: Boolean = false) {
        try {
            // Only forced reloads announce the start of loading.
            if (forceReload) sendAction(HomepageAction.HomepageLoadingStarted)
            loadHomepage.execute(forceReload = forceReload)
        } catch (e: Exception) {
            // Any exception from the load becomes a failure action carrying its message, which can
            // be null. Successful data is not handled here; it arrives through getHomepage's flow.
            sendAction(HomepageAction.HomepageLoadingFailed(e.message))
        }
    }
}
