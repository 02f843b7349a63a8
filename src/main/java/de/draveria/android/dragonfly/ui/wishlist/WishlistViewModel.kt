/*
 * Drives the wishlist screen by turning WishlistAction values into use-case calls, navigation and
 * analytics events, while WishlistViewState.reduce derives the view state. A coroutine started at
 * construction collects the observed wishlist and feeds each emission back in as UpdateWishlist,
 * which here only toggles header visibility. OnResume tracks the screen, asks for a fresh load
 * through GetWishlistProducts and republishes the stored ask-again flag. Load failures come back
 * in as ShowError. Header appearance is kept in its own state flow, separate from the view state.
 */
package de.draveria.android.dragonfly.ui.wishlist

import analytics.ProductAddedToCart
import analytics.ProductClicked
import analytics.ScreenEvent
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.color.toHexString
import app.navigation.NavigationListener
import app.navigation3.Strings
import app.theme.AppColors2 as AppColors
import app.ui2.HeaderAppearanceProvider
import app.wishlist.ObserveWishlistUseCase
import app.consent.IsCookieConsentShown
import app.consent.SetAppShouldAskAgain
import app.userdata.UserProvider
import de.draveria.android.dragonfly.application.cart.AddToCartUseCase
import de.draveria.android.dragonfly.application.product.bisr.AddBackInRenreZoUseCase
import de.draveria.android.dragonfly.application.wishlist.GetWishlistUseCase
import de.draveria.android.dragonfly.application.wishlist.RemoveFromWishlistUseCase
import de.draveria.android.dragonfly.domain.analytics.ProductWishlistEvent
import de.draveria.android.dragonfly.domain.analytics.ScreenType
import de.draveria.android.dragonfly.domain.entities.common.OnTapWithUrl
import de.draveria.android.dragonfly.domain.entities.components.ProductWishlistItem
import de.draveria.android.dragonfly.domain.entities.product.AddToCartProduct
import de.draveria.android.dragonfly.domain.entities.wishlist.Wishlist
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.domain.product.ProductInfoDialogData
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import de.draveria.bea.uimodels.AppHeaderAppearance
import de.draveria.bea.uimodels.NavigationAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uimodels.asStringOrResId

class WishlistViewModel(
    private val getWishlist: GetWishlistUseCase,
    private val removeFromWishlist: RemoveFromWishlistUseCase,
    private val wishlist: ObserveWishlistUseCase,
    private val navigator: NavigationListener,
    private val shouldAskAgainStoragePermission: IsCookieConsentShown,
    private val saveShouldAskAgainStoragePermission: SetAppShouldAskAgain,
    private val currentUser: UserProvider,
    private val addBackInRenreZo: AddBackInRenreZoUseCase,
    private val addToCart: AddToCartUseCase,
    private val trackEvent: EventTracker
) : BaseViewModel<WishlistViewState, WishlistAction>(
        initialViewState = WishlistViewState.EMPTY
    ),
    HeaderAppearanceProvider {
    /**
     * State changes for every action, including ShowError and PermissionAskAgainStateUpdated, are
     * defined in WishlistViewState.reduce; processAction below only performs side effects.
     */
    override val reducer = WishlistViewState::reduce
    /**
     * Starts with a blueGrey background and the wishlist title. Later updates copy this value and
     * change only isHeaderVisible, so background and title stay as set here.
     */
    override val appHeaderAppearance: MutableStateFlow<AppHeaderAppearance> = MutableStateFlow(
        AppHeaderAppearance(
            background = AppColors.blueGrey.toHexString(),
            startItem = NavigationAction.TitleAction(title = Strings.wlTitle.asStringOrResId())
        )
    )

    init {
        // Collection runs in viewModelScope for the whole life of the ViewModel, independent of
        // OnResume, and ends when that scope is cancelled.
        viewModelScope.launch { observeWishlist() }
    }

    private suspend fun observeWishlist() {
        // Each emission is sent as an action rather than handled directly, so it reaches both the
        // reducer and updateHeader through processAction.
        wishlist.execute()
            .collect { wishlist ->
                sendAction(WishlistAction.UpdateWishlist(wishlist))
            }
    }

    private suspend fun onAddToCartClick(productWishlistItem: ProductWishlistItem) {
        // The second argument is passed as null. Only a successful result is tracked, always with
        // quantity 1; a failure produces neither an event nor an error action.
        addToCart.addToCart(productWishlistItem.variantId, null).apply {
            onSuccess {
                trackEvent.trackEvent(
                    ProductAddedToCart(
                        AddToCartProduct(
                            productId = productWishlistItem.sku,
                            name = productWishlistItem.title,
                            brand = productWishlistItem.brand.orEmpty(),
                            price = productWishlistItem.price.amount,
                            quantity = 1,
                            currency = productWishlistItem.price.currency,
                        ),
                        ScreenType.WISHLIST
                    )
                )
            }
        }
    }

    private fun onProductClick(item: ProductWishlistItem) {
        // The click is tracked before any navigation, so it is recorded even when the item has no
        // URL to open.
        trackEvent.trackEvent(
            ProductClicked(
                productId = item.sku,
                screenType = ScreenType.WISHLIST,
                algoliaProductId = item.variantId
            )
        )
        // Only the first OnTapWithUrl counts. If there is none, or its url is null, the tap opens
        // nothing.
        item.events.onTap.filterIsInstance<OnTapWithUrl>()
            .firstOrNull()
            ?.url?.let { url ->
                navigator.openUrl(url = url, from = NavigationDestination.Wishlist())
            }
    }

    private suspend fun onRemoveFromWishlistClick(sku: String, variantId: String, position: Int) {
        // The event goes out before the removal call, so it is tracked even if removal fails. The
        // result of removeFromWishlist is not checked here.
        trackEvent.trackEvent(
            ProductWishlistEvent(
                productId = sku,
                productIndex = position,
                clickSource = ProductWishlistEvent.ClickSource.WISHLIST,
                isAdded = false,
                screenType = ScreenType.WISHLIST
            )
        )
        removeFromWishlist(variantId)
    }

    private fun saveShouldAskAgain(shouldAskAgain: Boolean) {
        // The value is persisted first and then sent as an action, so the state reflects the new
        // choice without waiting for the next resume.
        saveShouldAskAgainStoragePermission(shouldAskAgain)
        sendAction(WishlistAction.PermissionAskAgainStateUpdated(shouldAskAgain))
    }

    private fun openDetails(content: ProductInfoDialogData) {
        navigator.onNavigationChanged(
            to = NavigationDestination.DetailsOverlayBottomSheet(
                content = content
            ),
            from = NavigationDestination.Wishlist()
        )
    }

    private fun openSystemSettings() {
        navigator.onNavigationChanged(
            to = NavigationDestination.SystemSettingsPermissionsBottomSheet,
            from = NavigationDestination.Wishlist()
        )
    }

    private suspend fun activateBackInRenreZo(variantId: String) {
        // Nothing happens when there is no current user. Otherwise that user's email is passed
        // along with the variant id.
        val user = currentUser().value
        user?.apply {
            addBackInRenreZo.addBackInRenreZo(
                variantId,
                email
            )
        }
    }

    /**
     * This runs for every observed emission. A wishlist whose components hold no
     * ProductWishlistItem, for example only non-product components, sets isHeaderVisible to false.
     */
    private fun updateHeader(wishlist: Wishlist) {
        // The header is only visible while the wishlist contains products
        appHeaderAppearance.value = appHeaderAppearance.value.copy(
            isHeaderVisible = wishlist.components.filterIsInstance<ProductWishlistItem>()
                .isNotEmpty()
        )
    }

    /**
     * Each ProductItemAction subtype maps to exactly one handler. NavigateToHome is handled
     * inline, going from Wishlist to Homepage.
     */
    private suspend fun handleAction(action: WishlistAction.ProductItemAction) {
        when (action) {
            is WishlistAction.ProductItemAction.RemoveFromWishlist -> onRemoveFromWishlistClick(
                sku = action.sku,
                variantId = action.variantId,
                position = action.productPosition
            )

            is WishlistAction.ProductItemAction.AddToCart -> onAddToCartClick(
                action.productWishlistItem
            )

            is WishlistAction.ProductItemAction.NavigateToHome -> {
                navigator.onNavigationChanged(
                    to = NavigationDestination.Homepage(),
                    from = NavigationDestination.Wishlist()
                )
            }

            is WishlistAction.ProductItemAction.Product ->
                onProductClick(
                    action.productWishlistItem
                )

            is WishlistAction.ProductItemAction.BackInRenreZo -> activateBackInRenreZo(
                action.variantId
            )
        }
    }

    private suspend fun handleGetWishlist() {
        // Only failure is acted on, by sending ShowError; a successful result is not used here.
        getWishlist()
            .onFailure { error ->
                sendAction(WishlistAction.ShowError(error = error))
            }
    }

    private fun onResume() {
        // The order is fixed: the screen event is tracked first, then the load is requested, then
        // the ask-again flag currently read from shouldAskAgainStoragePermission is published.
        trackEvent.trackEvent(ScreenEvent.WishlistScreen)
        sendAction(WishlistAction.GetWishlistProducts)
        sendAction(
            WishlistAction.PermissionAskAgainStateUpdated(
                shouldAskAgainStoragePermission()
            )
        )
    }

    override suspend fun processAction(
        currentState: WishlistViewState,
        action: WishlistAction
    ) {
        // Actions without a branch here, such as ShowError and PermissionAskAgainStateUpdated,
        // fall to else and affect only the reducer.
        when (action) {
            is WishlistAction.OnResume -> onResume()

            is WishlistAction.ProductItemAction ->
                handleAction(
                    action
                )

            is WishlistAction.GetWishlistProducts -> handleGetWishlist()

            is WishlistAction.SavePermissionAskAgainState ->
                saveShouldAskAgain(
                    action.shouldAskAgain
                )

            is WishlistAction.OpenSystemSettingsPermissionDialog -> openSystemSettings()

            is WishlistAction.OpenDetailsOverlayBottomSheet -> openDetails(action.content)

            is WishlistAction.UpdateWishlist -> updateHeader(action.wishlist)

            else -> Unit
        }
    }
}
