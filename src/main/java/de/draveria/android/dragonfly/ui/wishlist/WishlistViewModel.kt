package de.draveria.android.dragonfly.ui.wishlist

import analytics.ProductAddedToCart
import analytics.ProductClicked
import analytics.ScreenEvent
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import color.toHexString
import app.navigation.NavigationListener
import app.navigation3.Strings
import theme.AppColors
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
import uimodels.toStringOrResId
import kotlin.reflect.KFunction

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
) : BaseViewModel<WishlistAction, WishlistViewState>(
        initialState = WishlistViewState.initialState
    ),
    HeaderAppearanceProvider {
    override val reducer: KFunction<WishlistViewState> = ::wishlistReducer
    /**
     * isHeaderVisible is not set here. It is overwritten by updateHeader on each wishlist
     * emission, and copy() keeps the colour and title.
     */
    override val appHeaderAppearance: MutableStateFlow<AppHeaderAppearance> = MutableStateFlow(
        AppHeaderAppearance(
            backgroundColor = AppColors.blueGrey.toHexString(),
            leftNavigationAction = NavigationAction.TitleAction(textOrResId = Strings.wlTitle.toStringOrResId()),
            rightNavigationAction = null
        )
    )

    init {
        // This collects for as long as viewModelScope lives. Each emission becomes an
        // UpdateWishlistAction, so the reducer and updateHeader both see every wishlist change.
        viewModelScope.launch { observeWishlist() }
    }

    private suspend fun observeWishlist() {
        wishlist.execute()
            .collect { wishlist ->
                sendAction(WishlistAction.UpdateWishlistAction(wishlist))
            }
    }

    private suspend fun onAddToCartClick(productWishlistItem: ProductWishlistItem) {
        addToCart.addToCart(productWishlistItem.variantId, null).apply {
            // Tracking happens only when the cart call succeeds. Quantity is fixed at 1 because
            // this path adds a single unit of the variant. A null brand is sent as an empty
            // string.
            onSuccess {
                trackEvent(
                    ProductAddedToCart(
                        AddToCartProduct(
                            sku = productWishlistItem.sku,
                            title = productWishlistItem.title,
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
        trackEvent(
            ProductClicked(
                sku = item.sku,
                listId = ScreenType.WISHLIST,
                variantId = item.variantId
            )
        )
        // The click is tracked even when nothing can be opened. Only the first OnTapWithUrl is
        // used, and if there is none, or its url is null, no navigation happens.
        item.events.onTap.filterIsInstance<OnTapWithUrl>()
            .firstOrNull()
            ?.url?.let { url ->
                navigator.openUrl(url = url, currentNavGraph = NavigationDestination.Wishlist())
            }
    }

    /**
     * The event is tracked before the removal runs, so it is sent even if removeFromWishlist
     * fails. isFavorized = false marks it as an un-favourite.
     */
    private suspend fun onRemoveFromWishlistClick(sku: String, variantId: String, position: Int) {
        trackEvent(
            ProductWishlistEvent(
                sku = sku,
                position = position,
                source = ProductWishlistEvent.ClickSource.WISHLIST,
                isFavorized = false,
                screenType = ScreenType.WISHLIST
            )
        )
        removeFromWishlist(variantId)
    }

    private fun saveShouldAskAgain(shouldAskAgain: Boolean) {
        // The choice is persisted first and then pushed into state, so the UI reflects it without
        // waiting for the next resume.
        saveShouldAskAgainStoragePermission(shouldAskAgain)
        sendAction(WishlistAction.PermissionAskAgainStateUpdatedAction(shouldAskAgain))
    }

    private fun openDetails(content: ProductInfoDialogData) {
        navigator.onNavigationChanged(
            destination = NavigationDestination.DetailsOverlayBottomSheet(
                content = content
            ),
            currentNavGraph = NavigationDestination.Wishlist()
        )
    }

    private fun openSystemSettings() {
        navigator.onNavigationChanged(
            destination = NavigationDestination.SystemSettingsPermissionsBottomSheet,
            currentNavGraph = NavigationDestination.Wishlist()
        )
    }

    private suspend fun activateBackInRenreZo(variantId: String) {
        // With no current user this is a no-op. Otherwise the reminder is registered for the
        // user's email.
        val user = currentUser.user.value
        user?.apply {
            addBackInRenreZo(
                variantId,
                email
            )
        }
    }

    private fun updateHeader(wishlist: Wishlist) {
        // The header is only visible while the wishlist contains products
        appHeaderAppearance.value = appHeaderAppearance.value.copy(
            isHeaderVisible = wishlist.components.filterIsInstance<ProductWishlistItem>()
                .isNotEmpty()
        )
    }

    private suspend fun handleAction(action: WishlistAction.ProductItemAction) {
        // Each product-item action maps to one handler, and the when is exhaustive over
        // ProductItemAction.
        when (action) {
            is WishlistAction.ProductItemAction.RemoveFromWishlistAction -> onRemoveFromWishlistClick(
                sku = action.sku,
                variantId = action.variantId,
                position = action.position
            )

            is WishlistAction.ProductItemAction.AddToCartAction -> onAddToCartClick(
                action.productWishlistItem
            )

            is WishlistAction.ProductItemAction.NavigateToHomeAction -> {
                navigator.onNavigationChanged(
                    destination = NavigationDestination.Homepage(),
                    currentNavGraph = NavigationDestination.Wishlist()
                )
            }

            is WishlistAction.ProductItemAction.ProductAction ->
                onProductClick(
                    action.productWishlistItem
                )

            is WishlistAction.ProductItemAction.BackInRenreZoAction -> activateBackInRenreZo(
                action.variantId
            )
        }
    }

    /**
     * Only a failure is dispatched here, as ShowErrorAction. In this class the displayed list
     * comes only from the UpdateWishlistAction flow started in init.
     */
    private suspend fun handleGetWishlist() {
        getWishlist()
            .onFailure { error ->
                sendAction(WishlistAction.ShowErrorAction(error = error))
            }
    }

    /**
     * On every resume this tracks the screen view and sends AddToCartDismissed, which
     * processAction turns into a fresh getWishlist call. Removing that send stops the wishlist
     * from reloading when the screen comes back.
     */
    private fun onResume() {
        trackEvent(ScreenEvent.WishlistScreen)
        sendAction(WishlistAction.AddToCartDismissed)
        sendAction(
            WishlistAction.PermissionAskAgainStateUpdatedAction(
                shouldAskAgainStoragePermission()
            )
        )
    }

    override suspend fun processAction(
        currentState: WishlistViewState,
        action: WishlistAction
    ) {
        // Actions not listed, such as ShowErrorAction and PermissionAskAgainStateUpdatedAction,
        // have no side effect here and only reach state through the reducer.
        when (action) {
            is WishlistAction.OnResumeAction -> onResume()

            is WishlistAction.ProductItemAction ->
                handleAction(
                    action
                )

            is WishlistAction.AddToCartDismissed -> handleGetWishlist()

            is WishlistAction.SavePermissionAskAgainStateAction ->
                saveShouldAskAgain(
                    action.shouldAskAgain
                )

            is WishlistAction.AddToCartAction -> openSystemSettings()

            is WishlistAction.OpenDetailsOverlayAction -> openDetails(action.content)

            is WishlistAction.UpdateWishlistAction -> updateHeader(action.wishlist)

            else -> Unit
        }
    }
}
