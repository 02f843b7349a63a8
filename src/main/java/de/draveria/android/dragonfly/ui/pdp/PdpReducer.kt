/*
 * Folds one PdpAction into the current PdpViewState and returns a new state, with each field
 * computed by its own resolver. A resolver either takes a value from the action or keeps the old
 * field, so an action a resolver does not match leaves that field unchanged. ShowProductVariant
 * resets the state: it supplies the variant, prices and wishlist status and clears the bundle
 * product, the error flag and the BackInRenreZo flag. Each resolver reads only the old state and
 * the action, so the order of the calls does not change the result.
 */
package de.draveria.android.dragonfly.ui.pdp

import de.draveria.android.dragonfly.domain.entities.product.ProductVariant
import de.draveria.android.dragonfly.domain.entities.product.SelectedBundleProduct

fun reduce(state: PdpViewState, action: PdpAction): PdpViewState {
    val variant = resolveVariant(state, action)
    val isInWishlist = resolveInWishlist(state, action)
    val isAtcInProgress = resolveAddToCartInProgress(state, action)
    val shouldAskAgain = resolveShouldAskAgain(state, action)
    val isBisrActivated = resolveBackInRenreZo(state, action)
    val product = resolveProduct(state, action)
    val calculatedPrices = resolvePrices(state, action)
    val hasError = resolveHasError(state, action)
    // Arguments are positional and must match PdpViewState's constructor order: variant, wishlist,
    // prices, bundle product, add-to-cart, ask-again, BackInRenreZo, error.
    return PdpViewState(
        variant, isInWishlist, calculatedPrices, product, isAtcInProgress, shouldAskAgain,
        isBisrActivated, hasError
    )
}

/**
 * True from AddToCart until AddToCartFinished arrives; a repeated AddToCart keeps it true, and
 * other actions never reset it.
 */
private fun resolveAddToCartInProgress(state: PdpViewState, action: PdpAction) =
    when (action) {
        is PdpAction.UserAction.AddToCart -> true
        is PdpAction.AddToCartFinished -> false
        else -> state.isAddToCartInProgress
    }

/**
 * Prices come from whichever show action arrived last; for example, ShowProductVariant and then
 * ShowBundleProduct leaves the bundle's prices.
 */
fun resolvePrices(state: PdpViewState, action: PdpAction) =
    when (action) {
        is PdpAction.ShowBundleProduct -> action.calculatedPrices
        is PdpAction.ShowProductVariant -> action.calculatedPrices
        else -> state.calculatedPrices
    }

/**
 * ShowError sets the flag, and only a later ShowProductVariant clears it.
 */
fun resolveHasError(state: PdpViewState, action: PdpAction) =
    when (action) {
        is PdpAction.ShowError -> true
        is PdpAction.ShowProductVariant -> false
        else -> state.hasError
    }

fun resolveBackInRenreZo(state: PdpViewState, action: PdpAction): Boolean =
    when (action) {
        is PdpAction.BackInRenreZoActivated -> true
        is PdpAction.ShowProductVariant -> false
        else -> state.isBackInRenreZoActivated
    }

fun resolveInWishlist(state: PdpViewState, action: PdpAction): Boolean =
    when (action) {
        is PdpAction.WishlistStatusDidUpdate -> action.isInWishlist
        is PdpAction.ShowProductVariant -> action.isInWishlist
        else -> state.isInWishlist
    }

fun resolveVariant(state: PdpViewState, action: PdpAction): ProductVariant? =
    when (action) {
        is PdpAction.ShowProductVariant -> action.productVariant
        else -> state.productVariant
    }

/**
 * Showing a variant drops any selected bundle product, so a ShowBundleProduct only survives until
 * the next ShowProductVariant.
 */
fun resolveProduct(state: PdpViewState, action: PdpAction): SelectedBundleProduct? =
    when (action) {
        is PdpAction.ShowBundleProduct -> action.selectedBundleProduct
        is PdpAction.ShowProductVariant -> null
        else -> state.selectedBundleProduct
    }

/**
 * Changes only on PermissionAskAgainStateUpdated; no show action resets it.
 */
fun resolveShouldAskAgain(state: PdpViewState, action: PdpAction): Boolean =
    when (action) {
        is PdpAction.PermissionAskAgainStateUpdated -> action.shouldAskAgain
        else -> state.shouldAskAgainPermission
    }
