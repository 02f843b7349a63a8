/*
 * Drives a product listing screen whose arguments come from saved state and whose content comes
 * from a listing stream that is combined with the current wishlist. One fetch, chosen by those
 * arguments, starts the load. Results arrive through a collector and not as the fetch's return
 * value. The view state comes from reduce, bound as the reducer. Side effects such as analytics,
 * paging, navigation, wishlist changes and header updates run in processAction. The header
 * appearance is a separate state flow that only processAction changes, after the title collapses
 * or a new listing arrives.
 */
package de.draveria.android.dragonfly.ui.plp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.consent.IsCookieConsentShown
import app.consent.SetAppShouldAskAgain
import app.navigation.NavigationListener
import app.plp.usecase.FetchNextPagePlpUseCase
import app.plp.usecase.FetchPlpByCategoryNameUseCase
import app.plp.usecase.FetchPlpByCategoryNameWithFiltersUseCase
import app.plp.usecase.FetchPlpByQueryUseCase
import app.plp.usecase.FetchPlpPageByUrlUseCase
import app.plp.usecase.GetPlpUseCase
import app.ui2.HeaderAppearanceProvider
import app.wishlist.ObserveWishlistUseCase
import analytics.PlpEvent
import analytics.ProductClicked
import analytics.ScreenEvent
import de.draveria.android.dragonfly.application.wishlist.AddToWishlistUseCase
import de.draveria.android.dragonfly.application.wishlist.RemoveFromWishlistUseCase
import de.draveria.android.dragonfly.domain.analytics.ProductWishlistEvent
import de.draveria.android.dragonfly.domain.analytics.ScreenType
import de.draveria.android.dragonfly.domain.entities.common.NavigateToDeepLink
import de.draveria.android.dragonfly.domain.entities.common.OnTapWithUrl
import de.draveria.android.dragonfly.domain.entities.common.Tracking
import de.draveria.android.dragonfly.domain.entities.components.Filters
import de.draveria.android.dragonfly.domain.entities.components.Navigation
import de.draveria.android.dragonfly.domain.entities.components.ProductCell
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.domain.product.ProductInfoDialogData
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import de.draveria.bea.uimodels.AppHeaderAction
import de.draveria.bea.uimodels.AppHeaderAppearance
import uimodels.asStringOrResId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Gets every data source, analytics sink and navigator through its constructor. Everything it
 * exposes to the screen goes through actions, the view state and appHeaderAppearance.
 */
class PlpViewModel(
    args: SavedStateHandle,
    private val navigator: NavigationListener,
    private val wishlist: ObserveWishlistUseCase,
    private val addToWishlist: AddToWishlistUseCase,
    private val removeFromWishlist: RemoveFromWishlistUseCase,
    private val fetchPlpByCategoryNameUseCase: FetchPlpByCategoryNameUseCase,
    private val fetchPlpByCategoryNameWithFiltersUseCase: FetchPlpByCategoryNameWithFiltersUseCase,
    private val getPlpUseCase: GetPlpUseCase,
    private val fetchNextPagePlpUseCase: FetchNextPagePlpUseCase,
    private val fetchPlpPageByUrlUseCase: FetchPlpPageByUrlUseCase,
    private val fetchPlpByQueryUseCase: FetchPlpByQueryUseCase,
    private val trackEvent: EventTracker,

    private val shouldAskAgainStoragePermission: IsCookieConsentShown,
    private val saveShouldAskAgainStoragePermission: SetAppShouldAskAgain,

) : BaseViewModel<PlpViewState, PlpAction>(PlpViewState.EMPTY), HeaderAppearanceProvider {

    /**
     * Points the base class's reducer at reduce, so state changes are derived there while
     * processAction handles only effects.
     */
    override val reducer: (PlpViewState, PlpAction) -> PlpViewState = ::reduce

    /**
     * Each of the four arguments may be null. Their combination decides which fetch getPlpList
     * runs and what destination is reported to the navigator.
     */
    private val key: String? = PlpFragmentArgs.fromSavedStateHandle(args).key
    private val plpApiUrl: String? = PlpFragmentArgs.fromSavedStateHandle(args).plpApiUrl
    private val searchQuery: String? = PlpFragmentArgs.fromSavedStateHandle(args).searchQuery
    private val filters: String? = PlpFragmentArgs.fromSavedStateHandle(args).filters

    /**
     * Given to the navigator as the origin on link, filter, product and button navigation,
     * carrying all four arguments of this screen.
     */
    private val plpDestination = NavigationDestination.Plp(
        key = key,
        plpApiUrl = plpApiUrl,
        searchQuery = searchQuery,
        filters = filters,
    )

    /**
     * Each task gets its own coroutine because collect suspends until its flow ends. Putting them
     * in one coroutine would hold back the later steps.
     */
    init {
        viewModelScope.launch { observePlpChanges() }
        viewModelScope.launch { observeWishlistChanges() }
        viewModelScope.launch { getPlpList() }
    }

    /**
     * Starts with an empty title, no end items and the title shown in the content. The
     * PlpStateUpdated and TitlePositionUpdated branches of processAction replace it.
     */
    override val appHeaderAppearance = MutableStateFlow(
        AppHeaderAppearance(
            title = "".asStringOrResId(),
            endItems = listOf(),
            isTitleInContent = true,
        ),
    )

    /**
     * With no next URL it sends Idle instead of fetching. The elvis also sends Idle if execute
     * itself returns null.
     */
    private suspend fun loadNextPage(nextPageUrl: String?) {
        nextPageUrl?.let { fetchNextPagePlpUseCase.execute(it) } ?: sendAction(PlpAction.Idle)
    }

    /**
     * Null emissions are skipped. The screen is tracked only while itemsList is still null, so
     * later pages and refreshes on a filled list are not reported again. Each success carries the
     * wishlist snapshot taken at that moment, so wishlist markers are correct at first render.
     */
    private suspend fun observePlpChanges() {
        getPlpUseCase.execute().collect { plpResponse ->
            plpResponse?.onSuccess {
                if (viewState.value?.itemsList == null) {
                    trackScreen(it.tracking)
                }
                sendAction(PlpAction.PlpStateUpdated(it, wishlist.execute().value))
            }
            plpResponse?.onFailure {
                sendAction(PlpAction.ShowError(it))
            }
        }
    }

    /**
     * Forwards every wishlist emission, so markers stay current after changes made here or
     * elsewhere.
     */
    private suspend fun observeWishlistChanges() {
        wishlist.execute().collect {
            sendAction(PlpAction.WishlistStatusUpdated(it))
        }
    }

    /**
     * The analytics event is sent only when the page has tracking data. Navigation uses the first
     * NavigateToDeepLink among the tap events. If there is none, or its url is null, the click
     * only tracks.
     */
    private fun onCategoryBubbleClicked(item: Navigation.Item, tracking: Tracking?) {
        tracking?.let {
            trackEvent.trackEvent(
                PlpEvent.PlpInteraction.CategoryBubbleClicked(
                    label = item.title,
                    pageLabel = it.label,
                    pageType = it.type.orEmpty(),
                ),
            )
        }
        item.events.onTap
            .filterIsInstance<NavigateToDeepLink>()
            .firstOrNull()?.url?.let { url ->
                navigator.openUrl(url, plpDestination)
            }
    }

    /**
     * The tracking and the navigation are independent. Without tracking it still opens filters,
     * and without filters it only tracks.
     */
    private fun onFiltersIconClicked(
        filters: Filters?,
        tracking: Tracking?,
    ) {
        tracking?.let {
            trackEvent.trackEvent(
                PlpEvent.PlpInteraction.FiltersIconClicked(
                    pageLabel = it.label,
                    pageType = it.type.orEmpty(),
                ),
            )
        }
        filters?.let {
            navigator.onNavigationChanged(
                NavigationDestination.PlpFilters(it.filtersApiUrl),
                plpDestination,
            )
        }
    }

    /**
     * The click is always tracked, even when no OnTapWithUrl event exists and nothing opens.
     */
    private fun onProductClicked(item: ProductCell) {
        trackEvent.trackEvent(
            ProductClicked(
                productId = item.sku,
                screenType = ScreenType.PLP,
                algoliaProductId = item.variantId,
            ),
        )
        item.events.onTap
            .filterIsInstance<OnTapWithUrl>()
            .firstOrNull()?.url?.let { url ->
                navigator.openUrl(url, plpDestination)
            }
    }

    /**
     * Persists the choice first, then mirrors it into state, so the screen and the stored value
     * agree.
     */
    private fun savePermissionAskAgainState(shouldAskAgain: Boolean) {
        saveShouldAskAgainStoragePermission(shouldAskAgain)
        sendAction(PlpAction.PermissionAskAgainStateUpdated(shouldAskAgain = shouldAskAgain))
    }

    /**
     * The origin is a listing built only from the current page URL, not the full plpDestination.
     * From processAction that URL is empty when pagination is absent.
     */
    private fun openDetailsOverlay(content: ProductInfoDialogData, url: String) {
        navigator.onNavigationChanged(
            NavigationDestination.DetailsOverlayBottomSheet(content),
            NavigationDestination.Plp(
                plpApiUrl = url,
            ),
        )
    }

    /**
     * Uses the same origin construction as openDetailsOverlay, with the current page URL only.
     */
    private fun openSystemSettingsPermissionDialog(url: String) {
        navigator.onNavigationChanged(
            NavigationDestination.SystemSettingsPermissionsBottomSheet,
            NavigationDestination.Plp(
                plpApiUrl = url,
            ),
        )
    }

    /**
     * The destination here equals plpDestination, rebuilt from the same four arguments.
     */
    private fun toggleWishlist(sku: String, variantId: String, index: Int) {
        val destination = NavigationDestination.Plp(
            key = key,
            plpApiUrl = plpApiUrl,
            searchQuery = searchQuery,
            filters = filters,
        )
        // The block runs under runAfterNavigation with this destination. Add or remove is decided
        // from the wishlist snapshot when the block runs, not when the click happened. For
        // example, if variantId is already listed, the item is tracked as removed and then
        // removed.
        navigator.runAfterNavigation(destination) {
            viewModelScope.launch {
                if (wishlist.execute().value.contains(variantId)) {
                    trackWishlistToggle(sku, false, index)
                    removeFromWishlist(variantId)
                } else {
                    trackWishlistToggle(sku, true, index)
                    addToWishlist(variantId)
                }
            }
        }
    }

    /**
     * A missing tracking type is sent as an empty string.
     */
    private fun trackScreen(tracking: Tracking) {
        trackEvent.trackEvent(
            ScreenEvent.PlpScreen(
                screenName = tracking.context,
                type = tracking.type.orEmpty(),
                label = tracking.label,
            ),
        )
    }

    /**
     * Nothing is sent until the state holds tracking data, so toggles before the first load are
     * not reported.
     */
    private fun trackWishlistToggle(sku: String, isAdded: Boolean, index: Int) {
        viewState.value?.tracking?.let { tracking ->
            trackEvent.trackEvent(
                ProductWishlistEvent(
                    productId = sku,
                    clickSource = ProductWishlistEvent.ClickSource.PLP,
                    pageType = tracking.type.orEmpty(),
                    pageLabel = tracking.label,
                    productIndex = index,
                    isAdded = isAdded,
                    screenType = ScreenType.PLP,
                ),
            )
        }
    }

    /**
     * The checks run in priority order: key with filters, key alone, API URL, then query. For
     * example, key "k", filters null and URL "u" fetch by category name and ignore the URL. If all
     * four are null, nothing is fetched. The permission state is still sent either way.
     */
    private suspend fun getPlpList() {
        if (key != null && filters != null) {
            fetchPlpByCategoryNameWithFiltersUseCase.execute(key, filters)
        } else if (key != null) {
            fetchPlpByCategoryNameUseCase.execute(key)
        } else if (plpApiUrl != null) {
            fetchPlpPageByUrlUseCase.execute(plpApiUrl)
        } else if (searchQuery != null) {
            fetchPlpByQueryUseCase.execute(searchQuery)
        }
        sendAction(
            PlpAction.PermissionAskAgainStateUpdated(shouldAskAgainStoragePermission()),
        )
    }

    /**
     * OnResume tracks the screen again only when tracking is known. RefreshList reruns the
     * argument-driven fetch, not the next page. LoadNextPage reads the next URL from the state
     * passed in. The title stays in the content while it is not collapsed. A new listing sets the
     * header title and adds a filter button with a count badge only when filters exist. Otherwise
     * the end items are emptied. Actions not listed here change nothing here.
     */
    override suspend fun processAction(state: PlpViewState, action: PlpAction) {
        when (action) {
            is PlpAction.OnResume -> viewState.value?.tracking?.also { tracking -> trackScreen(tracking) }
            is PlpAction.RefreshList -> getPlpList()
            is PlpAction.UiClick -> handleUiClick(action)
            is PlpAction.LoadNextPage -> loadNextPage(nextPageUrl = state.pagination?.next)
            is PlpAction.OpenDetailsOverlayBottomSheet -> openDetailsOverlay(
                action.content,
                state.pagination?.current.orEmpty(),
            )
            is PlpAction.SavePermissionAskAgainState -> savePermissionAskAgainState(action.shouldAskAgain)
            is PlpAction.OpenSystemSettingsPermissionDialog -> openSystemSettingsPermissionDialog(
                state.pagination?.current.orEmpty(),
            )
            is PlpAction.TitlePositionUpdated -> appHeaderAppearance.value =
                appHeaderAppearance.value.copy(isTitleInContent = !action.isCollapsedTitle)
            is PlpAction.PlpStateUpdated -> appHeaderAppearance.value =
                appHeaderAppearance.value.copy(
                    title = action.plpResponse.pageTitle?.asStringOrResId(),
                    endItems = action.plpResponse.filters?.let {
                        // The button's onClick sends FilterIconClicked, which comes back through
                        // handleUiClick to onFiltersIconClicked. The header button and the
                        // screen's own filter icon therefore behave the same.
                        listOf(
                            AppHeaderAction.FilterAction(
                                badgeValue = it.filtersCount,
                                onClick = {
                                    sendAction(
                                        PlpAction.UiClick.FilterIconClicked,
                                    )
                                },
                            ),
                        )
                    }.orEmpty(),
                )
            else -> Unit
        }
    }

    /**
     * Filters and tracking are read from viewState at click time, not from the state argument of
     * processAction.
     */
    private fun handleUiClick(action: PlpAction.UiClick) {
        when (action) {
            is PlpAction.UiClick.ProductClicked -> onProductClicked(action.product)

            is PlpAction.UiClick.CategoryBubbleClicked -> onCategoryBubbleClicked(
                action.item,
                viewState.value?.tracking,
            )
            // Can come from the header action built in processAction as well as from the screen.
            PlpAction.UiClick.FilterIconClicked -> onFiltersIconClicked(
                viewState.value?.filters,
                viewState.value?.tracking,
            )

            is PlpAction.UiClick.WishlistToggled -> toggleWishlist(
                action.sku,
                action.variantId,
                action.productIndex,
            )

            is PlpAction.UiClick.CtaButtonClicked -> navigator.openUrl(action.url, plpDestination)
        }
    }
}
