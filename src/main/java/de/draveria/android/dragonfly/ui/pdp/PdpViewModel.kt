/*
 * Runs the product detail page: it loads the product's variants by the id held in the saved state
 * and turns each PdpAction into use-case calls, navigation and tracking events. It never writes
 * state directly; results go back out as further PdpAction values through sendAction. The private
 * variants list, filled once by getProduct, is the source that variant selection and add-to-cart
 * look ids up in. The init collector and updateVariantState both read wishlist membership, so
 * isInWishlist follows whichever variant is shown. Wishlist and AddBackInRenreZo actions run only
 * through navigator.runAfterNavigation, which then launches their coroutine.
 */
package de.draveria.android.dragonfly.ui.pdp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.ProductAddedToCart
import analytics.ProductEvent
import analytics.ProductViewed
import analytics.ScreenEvent
import app.analytics.EventTracker
import app.color.toHexString
import app.consent.IsCookieConsentShown
import app.consent.SetAppShouldAskAgain
import app.navigation.NavigationListener
import app.navigation.ToastAction
import app.navigation.ToastData
import app.navigation.ToastMessage
import app.navigation3.Strings
import app.pricing.CurrencyFormatter
import app.pricing.PdpPriceCalculator
import app.theme.AppColors2
import app.ui2.HeaderAppearanceProvider
import app.userdata.UserProvider
import app.wishlist.ObserveWishlistUseCase
import de.draveria.android.dragonfly.application.cart.AddToCartUseCase
import de.draveria.android.dragonfly.application.product.GetProductUseCase
import de.draveria.android.dragonfly.application.product.bisr.AddBackInRenreZoUseCase
import de.draveria.android.dragonfly.application.wishlist.AddToWishlistUseCase
import de.draveria.android.dragonfly.application.wishlist.RemoveFromWishlistUseCase
import de.draveria.android.dragonfly.domain.analytics.ProductWishlistEvent
import de.draveria.android.dragonfly.domain.analytics.ScreenType
import de.draveria.android.dragonfly.domain.entities.common.MultiResolutionImage
import de.draveria.android.dragonfly.domain.entities.product.AddToCartProduct
import de.draveria.android.dragonfly.domain.entities.product.BundleProduct
import de.draveria.android.dragonfly.domain.entities.product.BundleProductsData
import de.draveria.android.dragonfly.domain.entities.product.Price
import de.draveria.android.dragonfly.domain.entities.product.ProductVariant
import de.draveria.android.dragonfly.domain.entities.product.SelectedBundleProduct
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.domain.product.ProductInfoDialogData
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import de.draveria.bea.uimodels.AppHeaderAppearance
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Starts from PdpViewState.EMPTY, so productVariant is null until getProduct succeeds, and every
 * handler that reads it must cope with null.
 */
class PdpViewModel(
    private val navigator: NavigationListener,
    private val addToCartUseCase: AddToCartUseCase,
    private val getProduct: GetProductUseCase,
    private val wishlist: ObserveWishlistUseCase,
    private val addToWishlist: AddToWishlistUseCase,
    private val removeFromWishlist: RemoveFromWishlistUseCase,
    private val trackEvent: EventTracker,
    private val shouldAskAgainStoragePermission: IsCookieConsentShown,
    private val saveShouldAskAgainStoragePermission: SetAppShouldAskAgain,
    private val currentUser: UserProvider,
    private val addBackInRenreZo: AddBackInRenreZoUseCase,
    private val getCalculatedPrices: PdpPriceCalculator,
    private val getFormattedPrice: CurrencyFormatter,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<PdpViewState, PdpAction>(PdpViewState.EMPTY),
    HeaderAppearanceProvider {

    init {
        // Keeps the wishlist flag of the shown variant in sync with the wishlist
        viewModelScope.launch {
            wishlist.execute().collect { wishlist ->
                val variant = getCurrentState().productVariant ?: return@collect
                val isInWishlist = wishlist.contains(variant.variantId)

                // An action is sent only on a real change, so repeated wishlist emissions that
                // leave this variant's membership unchanged cause no state update.
                if (getCurrentState().isInWishlist != isInWishlist) {
                    sendAction(PdpAction.WishlistStatusDidUpdate(isInWishlist))
                }
            }
        }
    }

    override val reducer = ::reduce

    override val appHeaderAppearance = MutableStateFlow(AppHeaderAppearance())
    /**
     * Holds the variants exactly as loaded, without the placeholder bundle entry. While it is
     * empty, selectVariant and addToCart find no match.
     */
    private var variants = listOf<ProductVariant>()

    override suspend fun processAction(
        state: PdpViewState,
        action: PdpAction
    ) {
        when (action) {
            is PdpAction.OnCreate -> {
                // A later OnCreate after a variant is shown neither refetches nor resets the
                // user's current variant choice.
                if (state.productVariant == null) getProduct()
            }
            is PdpAction.OnResume -> trackPdpScreen()
            is PdpAction.UserAction.AddToCart -> addToCart(
                action.variantId,
                action.selectedBundleProduct
            )
            is PdpAction.UserAction.Brand -> navigateToBrand(action.url)
            is PdpAction.UserAction.ShippingCost -> showDetailsWebViewBottomSheet(
                title = action.title,
                url = action.url,
                trackingLabel = null
            )
            is PdpAction.UserAction.ToggleAddedToWishlist -> toggleWishlist()
            is PdpAction.UserAction.ColorVariant -> selectVariant(action.variantId)
            is PdpAction.UserAction.SizeVariant -> selectVariant(action.variantId)
            is PdpAction.UserAction.BackInRenreZo -> addBackInRenreZo(action.variantId)
            is PdpAction.OpenDetailsWebViewBottomSheet -> showDetailsWebViewBottomSheet(
                action.title,
                action.url,
                action.trackingLabel
            )
            is PdpAction.OpenDetailsOverlayBottomSheet -> showDetailsOverlayBottomSheet(
                action.content,
                action.trackingLabel
            )
            is PdpAction.ActivateBackInRenreZo -> activateBackInRenreZo(
                action.variantId,
                action.email
            )
            is PdpAction.BackInRenreZoEmailValidationSucceeded -> {
                // Uses the variant currently in state instead of an id carried by the action,
                // passing an empty id if no variant is loaded.
                activateBackInRenreZo(state.productVariant?.variantId.orEmpty(), action.email)
            }
            is PdpAction.SavePermissionAskAgainState -> updateShouldAskAgainStoragePermission(action.shouldAskAgain)
            is PdpAction.OpenSystemSettingsPermissionDialog -> openSystemSettingsPermissions()
            is PdpAction.UserAction.BundleProduct -> updateBundlePrices(
                action.selectedBundleProduct,
                state.productVariant
            )
            is PdpAction.UserAction.ErrorCta -> navigateToHomepage()
            is PdpAction.ZoomRequested -> openImageZoomGallery(action.index, action.images)
            else -> Unit
        }
    }

    private fun navigateToHomepage() {
        navigator.onNavigationChanged(
            to = NavigationDestination.Homepage(true),
            from = NavigationDestination.Pdp(getProductId())
        )
    }

    private fun openImageZoomGallery(index: Int, images: List<MultiResolutionImage>) {
        // The index is zero-based but tracked one-based, so tapping the first image (index 0)
        // records "1". If no variant is loaded, the sku is empty.
        trackEvent.trackEvent(ProductEvent.GalleryItemClicked((index + 1).toString(), viewState.value?.productVariant?.sku ?: ""))
        navigator.onNavigationChanged(NavigationDestination.ImageZoomGallery(index, images), from = NavigationDestination.Pdp(getProductId()))
    }

    private fun updateShouldAskAgainStoragePermission(shouldAskAgain: Boolean) {
        // The choice is stored before the state update is sent, so the stored value and the state
        // agree.
        saveShouldAskAgainStoragePermission.invoke(shouldAskAgain)
        sendAction(PdpAction.PermissionAskAgainStateUpdated(shouldAskAgain))
    }

    private fun navigateToBrand(brandUrl: String) {
        navigator.openUrl(brandUrl, from = NavigationDestination.Pdp(getProductId()))
    }

    private fun updateBundlePrices(
        selectedBundleProduct: SelectedBundleProduct,
        productVariant: ProductVariant?
    ) {
        // Prices are recalculated from the variant in state plus the chosen bundle entry; a null
        // variant is passed on to the calculator unchanged.
        sendAction(
            PdpAction.ShowBundleProduct(
                selectedBundleProduct,
                getCalculatedPrices.calculatePrices(productVariant, selectedBundleProduct)
            )
        )
    }

    // Placeholder entry that stands for choosing no bundle product
    private fun createEmptyBundleProduct(bundleProductsData: BundleProductsData): BundleProduct {
        // The currency comes from the first real bundle product, so an empty product list gives an
        // empty currency for both the amount and the formatted zero price.
        return BundleProduct(
            variantId = "NO_PRODUCT_BUNDLE_PRODUCT_ID",
            sku = "NO_PRODUCT_BUNDLE_PRODUCT_ID",
            price = Price(
                amount = 0.0,
                currency = bundleProductsData.products.firstOrNull()?.price?.currency ?: "",
                formattedValue = getFormattedPrice.format(
                    0.0,
                    bundleProductsData.products.firstOrNull()?.price?.currency ?: ""
                ),
                color = AppColors2.blueGrey.toHexString()
            ),
            originalPrice = null,
            omnibusPrice = null,
            size = bundleProductsData.translations.bundleSelectEmptySelection,
            hasStock = true
        )
    }

    private fun showDetailsOverlayBottomSheet(content: ProductInfoDialogData, trackingLabel: String?) {
        // Tracking happens only when a label is given; navigation happens either way.
        trackingLabel?.let { label ->
            trackEvent.trackEvent(ProductEvent.ProductInformationItemClicked(label))
        }
        navigator.onNavigationChanged(
            NavigationDestination.DetailsOverlayBottomSheet(content),
            from = NavigationDestination.Pdp(getProductId())
        )
    }

    private fun showDetailsWebViewBottomSheet(
        title: String,
        url: String,
        trackingLabel: String?
    ) {
        trackingLabel?.let { label ->
            trackEvent.trackEvent(ProductEvent.ProductInformationItemClicked(label))
        }
        navigator.onNavigationChanged(
            NavigationDestination.DetailsWebViewBottomSheet(title, url),
            from = NavigationDestination.Pdp(getProductId())
        )
    }

    /**
     * The use case returns a Kotlin Result, so exactly one branch below runs. A success with an
     * empty list sends neither a variant nor an error, leaving the page in its empty state.
     */
    private suspend fun getProduct() {
        getProduct.invoke(getProductId()).apply {
            if (isSuccess) {
                // getOrThrow cannot throw here because isSuccess was checked just above.
                variants = getOrThrow()

                // The first variant is the one shown by default. The consent ask-again flag is
                // sent only after a variant has been shown.
                variants.firstOrNull()?.let {
                    updateVariantState(it)
                    sendAction(PdpAction.PermissionAskAgainStateUpdated(shouldAskAgainStoragePermission()))
                }
            }

            if (exceptionOrNull() != null) {
                sendAction(PdpAction.ShowError)
            }
        }
    }

    private fun updateVariantState(productVariant: ProductVariant) {
        // Reads the wishlist flow's current value synchronously, so the flag is right even if the
        // init collector skipped earlier emissions.
        val isInWishlist = wishlist.execute().value.contains(productVariant.variantId)
        // Prices start with no bundle selection; updateBundlePrices recalculates them once a
        // bundle entry is picked.
        val priceMap = getCalculatedPrices.calculatePrices(productVariant, null)
        // The placeholder goes in at index 0 of a new list made by toMutableList, so the cached
        // variant stays untouched. Each call therefore adds exactly one placeholder and never
        // stacks duplicates. A null bundleProducts stays null.
        productVariant
            .copy(
                bundleProducts = productVariant.bundleProducts
                    ?.run {
                        copy(
                            products = products.toMutableList().apply {
                                add(0, createEmptyBundleProduct(this@run))
                            }
                        )
                    }
            ).let {
                // Fires on every variant switch, not only on first load, because selectVariant
                // also routes through here.
                trackEvent.trackEvent(
                    ProductViewed(
                        sku = it.sku,
                        name = it.title,
                        price = it.price
                    )
                )
                sendAction(
                    PdpAction.ShowProductVariant(
                        it,
                        isInWishlist = isInWishlist,
                        priceMap
                    )
                )
            }
    }

    private fun selectVariant(variantId: String) {
        // An id not found among the loaded variants is ignored with no error.
        variants
            .firstOrNull { it.variantId == variantId }
            ?.also { updateVariantState(it) }
    }

    /**
     * Read from the saved state on every call rather than cached.
     */
    private fun getProductId() = PdpFragmentArgs.fromSavedStateHandle(savedStateHandle).handle

    private fun openSystemSettingsPermissions() {
        navigator.onNavigationChanged(
            to = NavigationDestination.SystemSettingsPermissionsBottomSheet,
            from = NavigationDestination.Pdp(getProductId())
        )
    }

    private fun toggleWishlist() {
        // Does nothing when no variant is shown. Membership is read inside the launched coroutine,
        // so it reflects state when the action runs, not when the button was tapped.
        getCurrentState().productVariant?.also { productVariant ->
            navigator.runAfterNavigation(
                from = NavigationDestination.Pdp(getProductId()),
                action = {
                    viewModelScope.launch {
                        if (getCurrentState().isInWishlist) {
                            // Tracking comes before the use-case call, so the event is recorded
                            // even if that call fails.
                            trackWishlistEvent(productVariant.sku, added = false)
                            removeFromWishlist.invoke(productVariant.variantId)
                        } else {
                            trackWishlistEvent(productVariant.sku, added = true)
                            addToWishlist.invoke(productVariant.variantId)
                        }.apply {
                            if (exceptionOrNull() != null) {
                                navigator.showToast(ToastData.ErrorToast(ToastMessage.Resource(Strings.genericError)))
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * The main product is always tracked with quantity 1. A bundle entry is tracked as a second
     * event only when its isProduct is true, using its own quantity and price, the main product's
     * brand, and its size text as the name.
     */
    private fun trackAddToCart(productVariant: ProductVariant?, selectedBundleProduct: SelectedBundleProduct?) {
        productVariant?.also {
            trackEvent.trackEvent(
                ProductAddedToCart(
                    product = AddToCartProduct(
                        productId = it.sku,
                        name = it.title,
                        brand = it.brand?.title.orEmpty(),
                        price = it.price.amount,
                        quantity = 1,
                        currency = it.price.currency
                    ),
                    screenType = ScreenType.PDP
                )
            )

            selectedBundleProduct?.also { bp ->
                if (bp.bundleProduct.isProduct) {
                    trackEvent.trackEvent(
                        ProductAddedToCart(
                            product = AddToCartProduct(
                                productId = bp.bundleProduct.sku,
                                name = bp.bundleProduct.size,
                                brand = it.brand?.title.orEmpty(),
                                price = bp.bundleProduct.price.amount,
                                quantity = bp.quantity,
                                currency = bp.bundleProduct.price.currency
                            ),
                            screenType = ScreenType.PDP
                        )
                    )
                }
            }
        }
    }

    private fun trackPdpScreen() {
        trackEvent.trackEvent(ScreenEvent.PdpScreen)
    }

    private fun trackWishlistEvent(sku: String, added: Boolean) {
        trackEvent.trackEvent(
            ProductWishlistEvent(
                productId = sku,
                clickSource = ProductWishlistEvent.ClickSource.PDP,
                isAdded = added,
                screenType = ScreenType.PDP
            )
        )
    }

    /**
     * Success sends BackInRenreZoActivated and shows a success toast; failure shows only the
     * generic error toast and leaves state as it is.
     */
    private suspend fun activateBackInRenreZo(variantId: String, email: String) {
        addBackInRenreZo.addBackInRenreZo(variantId, email).apply {
            if (isSuccess) {
                sendAction(PdpAction.BackInRenreZoActivated)
                navigator.showToast(
                    ToastData.SuccessToast(ToastMessage.Resource(Strings.backInRenreZoActivated))
                )
            }

            if (exceptionOrNull() != null) {
                navigator.showToast(
                    ToastData.ErrorToast(ToastMessage.Resource(Strings.genericError))
                )
            }
        }
    }

    private fun addBackInRenreZo(variantId: String) {
        navigator.runAfterNavigation(
            from = NavigationDestination.Pdp(getProductId()),
            action = {
                viewModelScope.launch {
                    // With no current user nothing happens. Otherwise the user's email goes into
                    // ActivateBackInRenreZo, the action that processAction maps to
                    // activateBackInRenreZo.
                    currentUser().value?.also { user ->
                        sendAction(
                            PdpAction.ActivateBackInRenreZo(variantId, user.email)
                        )
                    }
                }
            }
        )
    }

    private suspend fun addToCart(variantId: String, selectedBundleProduct: SelectedBundleProduct?) {
        // The variant may be null if the id is not cached. The toast image url then falls back to
        // empty, and trackAddToCart records nothing.
        val variant = variants.firstOrNull { it.variantId == variantId }
        addToCartUseCase.addToCart(
            mainProductVariantId = variantId,
            selectedBundleProduct = selectedBundleProduct
        ).apply {
            if (isSuccess) {
                navigator.showToast(
                    ToastData.AddToCartToast(
                        message = ToastMessage.Resource(Strings.addedToCart),
                        imageUrl = variant?.images?.firstOrNull()?.big?.url.orEmpty(),
                        action = ToastAction(
                            ToastMessage.Resource(Strings.goToCart),
                            NavigationDestination.Cart()
                        )
                    )
                )
                // Tracking runs only on success, after the toast has been requested.
                trackAddToCart(variant, selectedBundleProduct)
            }

            if (exceptionOrNull() != null) {
                navigator.showToast(ToastData.ErrorToast(ToastMessage.Resource(Strings.genericError)))
            }
        }

        // Sent after both success and failure, so whatever waits for AddToCartFinished is released
        // either way.
        sendAction(PdpAction.AddToCartFinished(true))
    }
}
