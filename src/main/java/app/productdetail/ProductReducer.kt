/*
 * Folds each ProductAction into a new ProductDetailsViewState by copying the old state and
 * recomputing every field with its own helper. Most helpers keep the previous value for actions
 * they do not handle, while error, overlay, goToCop, refreshing and isTransitioning last only for
 * the step of their action. Choosing a size picks a variant by index and copies the parent's
 * variant list onto it. Reserved and sold-out flags are recomputed only when a size is chosen or
 * details are updated.
 */
package app.productdetail

import app.core.mvi.Reducer
import de.draveria.domain.entities.AdditionalInfoOverlayModel
import de.draveria.domain.entities.product.Product
import de.draveria.domain.entities.product.RecentlyViewedProduct

class ProductReducer : Reducer<ProductDetailsViewState, ProductAction> {
    /**
     * Every helper reads the previous state, never fields computed in this same copy, so
     * computeReserved sees the old selectedSize.
     */
    override fun reduce(state: ProductDetailsViewState, action: ProductAction) = state.copy(
        product = reduceProduct(state, action),
        selectedSize = reduceSize(state, action),
        selectedQuantity = reduceQuantity(state.selectedQuantity, action),
        isTransitioning = action is ProductLoadedAction,
        showAsReserved = computeReserved(state, action),
        showAsSoldout = computeSoldOut(state, action),
        shouldMarkAsRecentlyViewed = computeInteractive(state, action),
        sharing = computeButtonEnabled(state, action),
        loading = computeLoading(state, action),
        refreshing = isRetryAction(action),
        error = extractError(action),
        goToCop = isDismissAction(action),
        overlay = extractAdditionalInfo(action),
        recentlyViewedProducts = reduceRecentlyViewed(state, action),
        shouldShowVariantChooserHint = computeOverlayVisible(state, action)
    )

    /**
     * Example: with three variants, a sizeIndex of 5 gives getOrNull null, so the product stays,
     * and a null index keeps it too. A loaded product is used only when none was set yet.
     */
    private fun reduceProduct(state: ProductDetailsViewState, action: ProductAction): Product? = when (action) {
        is ProductLoadedAction -> state.product ?: action.product
        is UpdateProductDetails -> action.findSelectedVariant()
        is SizeSelected -> action.sizeIndex
            ?.let { sizeIndex ->
                state.product
                    ?.variants
                    ?.getOrNull(sizeIndex)
                    ?.copy(
                        variants = state.product.variants,
                        valuePropositions = state.product.valuePropositions,
                    )
            }
            ?: state.product

        else -> state.product
    }

    /**
     * The listed actions keep the size, and Empty restores the product's own size only while the
     * hint is off. Any other action, such as DismissAction or GetProductByUrl, or a size selection
     * with a null or out-of-range index, clears it.
     */
    private fun reduceSize(state: ProductDetailsViewState, action: ProductAction): String? = when (action) {
        is SizeSelected -> action.sizeIndex
            ?.let { sizeIndex ->
                state.product
                    ?.variants
                    ?.getOrNull(sizeIndex)
                    ?.productSize
            }

        is Idle,
        is ProductLoadedAction,
        is KeepSelectionAction,
        is ClearSelectionAction,
        is QuantityChangedAction,
        is UpdateProductDetails,
        is Closed,
        is AdditionalInfoAction,
        is GetProduct,
        is ResetAction -> state.selectedSize

        is Empty -> state.product?.productSize.takeIf { state.shouldShowVariantChooserHint.not() }

        else -> null
    }

    /**
     * Clearing the size with a null index resets quantity to 1, while choosing a size keeps the
     * current quantity.
     */
    private fun reduceQuantity(quantity: Int, action: ProductAction): Int = when (action) {
        is QuantityChangedAction -> action.quantity
        is SizeSelected -> if (action.sizeIndex == null) 1 else quantity
        else -> quantity
    }

    /**
     * Only UpdateProductDetails and SizeSelected yield a product to test; any other action, or a
     * failed lookup, keeps the previous flag.
     */
    private fun computeReserved(state: ProductDetailsViewState, action: ProductAction): Boolean {
        val selectedProduct = when (action) {
            is UpdateProductDetails -> action.findSelectedVariant()
            is SizeSelected -> action.sizeIndex
                ?.let { sizeIndex ->
                    state.product
                        ?.takeIf { it.variants != null }
                        ?.variants
                        ?.getOrNull(sizeIndex)
                        ?.copy(
                            variants = state.product.variants,
                            valuePropositions = state.product.valuePropositions,
                        )
                }
            else -> null
        }
        return selectedProduct
            ?.let {
                // && binds tighter than ||, so these are four alternatives; the variant check
                // counts only if a size was already selected in the old state.
                it.allVariantsReserved() ||
                    it.noVariantsAvailable() && !it.allVariantsSoldOut() ||
                    it.isVariantReserved() && state.selectedSize != null ||
                    it.hasVariants().not() && it.isReserved
            }
            ?: state.showAsReserved
    }

    private fun computeSoldOut(state: ProductDetailsViewState, action: ProductAction): Boolean {
        val selectedProduct = when (action) {
            is UpdateProductDetails -> action.findSelectedVariant()
            is SizeSelected -> action.sizeIndex
                ?.let { sizeIndex ->
                    state.product
                        ?.takeIf { it.variants != null }
                        ?.variants
                        ?.getOrNull(sizeIndex)
                        ?.copy(
                            variants = state.product.variants,
                            valuePropositions = state.product.valuePropositions,
                        )
                }
            else -> null
        }
        // Uses the same lookup as computeReserved, with three alternatives; the variant check
        // again needs a size already selected in the old state.
        return selectedProduct
            ?.let {
                it.allVariantsSoldOut() ||
                    it.isVariantSoldOut() && state.selectedSize != null ||
                    it.hasVariants().not() && it.isSoldOut
            }
            ?: state.showAsSoldout
    }

    /**
     * Nothing here sets the flag back to true, so after KeepSelectionAction it stays false.
     */
    private fun computeInteractive(state: ProductDetailsViewState, action: ProductAction): Boolean = when (action) {
        is KeepSelectionAction -> false
        else -> state.shouldMarkAsRecentlyViewed
    }

    private fun computeButtonEnabled(state: ProductDetailsViewState, action: ProductAction): Boolean = when (action) {
        is Closed -> true
        is Idle -> false
        else -> state.sharing
    }

    /**
     * Any action not listed, including the loaded result, turns loading off; ResetAction keeps
     * whatever was set.
     */
    private fun computeLoading(state: ProductDetailsViewState, action: ProductAction): Boolean = when (action) {
        is GetProduct -> action.loading
        is GetProductByUrl -> true
        is ResetAction -> state.loading
        else -> false
    }

    private fun isRetryAction(action: ProductAction): Boolean = action is Empty

    /**
     * Error, goToCop and overlay last one step, and the next action of another type clears them.
     */
    private fun extractError(action: ProductAction): Throwable? = (action as? ShowError)?.error

    private fun isDismissAction(action: ProductAction): Boolean = action is DismissAction

    private fun extractAdditionalInfo(action: ProductAction): AdditionalInfoOverlayModel? =
        (action as? AdditionalInfoAction)?.model

    private fun reduceRecentlyViewed(
        state: ProductDetailsViewState,
        action: ProductAction,
    ): List<RecentlyViewedProduct> = if (action is RecentlyViewedLoadedAction) {
        // The loaded list replaces the old one whole, without merging.
        action.recentlyViewedProducts
    } else {
        state.recentlyViewedProducts
    }

    /**
     * Once a size is chosen or the selection is cleared, the hint stays hidden, because this
     * reducer never turns it back on.
     */
    private fun computeOverlayVisible(state: ProductDetailsViewState, action: ProductAction): Boolean = when (action) {
        is SizeSelected,
        is ClearSelectionAction -> false
        else -> state.shouldShowVariantChooserHint
    }

    /**
     * Returns the product itself when it has no variants, and otherwise the variant whose sku
     * matches the parent's. If none matches, the null result makes reduceProduct drop the product
     * and the flag helpers keep their old values.
     */
    private fun UpdateProductDetails.findSelectedVariant(): Product? = if (product.hasVariants().not()) {
        product
    } else {
        product.variants
            .firstOrNull { it.sku == product.sku }
            ?.copy(
                variants = product.variants,
                valuePropositions = product.valuePropositions,
            )
    }
}
