/*
 * Computes the next product-details page state from the current state and one action, and keeps no
 * fields of its own. reduce hands each state field to its own small reducer, then rebuilds the
 * whole state from their results. Most of these reducers see only the field's previous value and
 * the action. Some fields are not carried over from the previous state: the back-in-stock message,
 * the prefill flag, the overlay model, the content-loading flag and the cart button status. Each
 * of these comes from the current action alone, so a value lasts only until the next action.
 */
package app.model2

import app.catalog.AdditionalProductsInfo
import app.catalog.DeliveryDelayInfo
import app.catalog.Message
import app.catalog.PriceDetailsBanner
import app.catalog.ProductFabricSamplesData
import app.catalog.RatingsInfo
import app.catalog.SimpleProduct
import app.catalog.ValueProposition2
import app.core.mvi.Reducer
import app.form.FabricSampleOverlayModel
import com.callaria.android.domain.product.pdp.BackInRenreZoStatus
import com.callaria.android.domain.product.pdp.CartButtonStatus
import product.slider.SizeSelection
import product.slider.SliderSection

class PdpReducer : Reducer<ProductDetailsViewState, PdpAction> {
    override fun reduce(state: ProductDetailsViewState, action: PdpAction): ProductDetailsViewState {
        val simple = reduceSelectedSimple(state.simple, action)
        val colorVariants = reduceColorVariants(state.colorVariants, action)
        val relatedProducts = reduceFeature(state, action)
        val reminder = reduceBackInRenreZo(action)
        val reminderStatus = reduceBackInStockStatus(state.backInRenreZoStatus, action)
        val reminderEmail = reduceUserEmail(state.userEmailAddress, action)
        val selectedQuantity = reduceQuantity(state.selectedQuantity, state.simple, action)
        val deliveryDelay = reduceDeliveryDelay(state.deliveryDelayInfo, action)
        val priceDetailsBanner = reduceDetailsSelection(state, action)
        val prefillParcel = isPrefillAction(action)
        val isShowLoadingDetails = reduceLoadingDetails(state.loadingDetails, action)
        val isContentLoading = isLoadingActive(action)
        // Uses the simple reduced above for this action.
        val cartButtonStatus = reduceCartButtonStatus(simple, action)
        val error = reduceError(state.error, action)
        val fabricSample = reduceSamples(state.fabricSamples, action)
        val fabricSampleOverlay = reduceVideo(action)
        val valuePropositions = reducePropositions(state.valuePropositions, action)
        val ratingInfo = reduceRating(state.ratingInfo, action)
        val productLooksSlider = reduceProductLooks(state.productLooksSlider, action)
        val assemblyService = reduceAssemblyService(state.isAssemblyServiceSelected, action)
        // Both additional-product reducers read additionalProductsInfo from the previous state's
        // simple, not from the simple reduced above. In the same action, an UpdateSimple empties
        // the list and the selection anyway.
        val additionalProductSizes = buildAdditionalProducts(
            state.additionalProductSizes,
            state.simple?.additionalProductsInfo,
            action,
        )
        // Gets the previous state's size list, not the one just built. An
        // AdditionalProductSelected index therefore refers to the list as it stood before this
        // action.
        val selectedAdditionalProductSize = reduceSelectedSize(
            state.selectedAdditionalProductSize,
            state.simple?.additionalProductsInfo,
            state.additionalProductSizes,
            action,
        )
        val additionalProductQuantity = reduceAdditionalQuantity(state.additionalProductQuantity, action)
        val isLoadingAdditionalProducts = reduceLoadingAdditionalProducts(
            state.isLoadingAdditionalProducts,
            action,
        )

        // The arguments are positional, so they must follow the constructor's parameter order.
        // Note that reminderStatus comes before reminder and relatedProducts after reminderEmail.
        return ProductDetailsViewState(
            simple,
            colorVariants,
            reminderStatus,
            reminder,
            reminderEmail,
            relatedProducts,
            selectedQuantity,
            prefillParcel,
            deliveryDelay,
            error,
            isContentLoading,
            isShowLoadingDetails,
            cartButtonStatus,
            fabricSample,
            fabricSampleOverlay,
            valuePropositions,
            priceDetailsBanner,
            ratingInfo,
            productLooksSlider,
            assemblyService,
            additionalProductSizes,
            selectedAdditionalProductSize,
            additionalProductQuantity,
            isLoadingAdditionalProducts,
        )
    }

    private fun reducePropositions(
        propositions: List<ValueProposition2>,
        action: PdpAction
    ): List<ValueProposition2> {
        return if (action is PropositionsLoaded) {
            // A null list in the action keeps the current propositions instead of clearing them.
            action.valuePropositions ?: propositions
        } else {
            propositions
        }
    }

    /**
     * A FeatureLoaded with null related products keeps the current ones.
     */
    private fun reduceFeature(currentState: ProductDetailsViewState, action: PdpAction): RelatedProducts {
        return when (action) {
            is FeatureLoaded -> action.relatedProducts ?: currentState.relatedProducts
            else -> currentState.relatedProducts
        }
    }

    private fun reduceColorVariants(colorVariants: ColorVariants, action: PdpAction): ColorVariants {
        return when (action) {
            is UpdateColorVariants -> {
                // Takes every simple of every variant product and keeps those whose SKU is listed
                // in the selected simple's colorVariants. A variant counts as selected when its
                // parent product has any simple with the selected SKU. Example: products A [a1,
                // a2] and B [b1], selected simple a2 listing [a1, b1]. The result is a1 (selected,
                // because A holds a2) followed by b1 (not selected).
                val variants = action.colorVariantProducts.flatMap { product ->
                    product.simples
                }.filter { variantSimple ->
                    action.simple.colorVariants.contains(variantSimple.sku)
                }.map { coloredSimple ->
                    PdpColorVariant(
                        simpleSku = coloredSimple.sku,
                        image = coloredSimple.bigImage,
                        isSelected = coloredSimple.product.simples.find { it.sku == action.simple.sku } != null
                    )
                }
                ColorVariants(
                    variants = variants,
                    theme = action.theme
                )
            }
            is UpdateSimple -> {
                // Keeps the existing variants and theme and only moves the selection to the exact
                // SKU match. A null simple leaves no variant selected.
                ColorVariants(
                    variants = colorVariants.variants.map { it.copy(isSelected = it.simpleSku == action.simple?.sku) },
                    theme = colorVariants.theme,
                )
            }
            else -> colorVariants
        }
    }

    /**
     * Only BackInRenreZoLoaded yields a message; every other action resets it to null.
     */
    private fun reduceBackInRenreZo(action: PdpAction): Message? {
        return if (action is BackInRenreZoLoaded) {
            action.message
        } else {
            null
        }
    }

    /**
     * Drives the reminder flow. AVAILABLE goes to PROCESSING on submit, then to SUBSCRIBED on a
     * successful response, or back to AVAILABLE on a failed one.
     */
    private fun reduceBackInStockStatus(
        currentStatus: BackInRenreZoStatus,
        action: PdpAction
    ): BackInRenreZoStatus {
        return when (action) {
            is UpdateSimple -> {
                // A null simple, or one with a null or empty backInRenreZo, gives UNAVAILABLE.
                if (!action.simple?.backInRenreZo.isNullOrEmpty()) {
                    BackInRenreZoStatus.AVAILABLE
                } else {
                    BackInRenreZoStatus.UNAVAILABLE
                }
            }
            is ShowRenreZo -> {
                if (action.subscribed) {
                    BackInRenreZoStatus.SUBSCRIBED
                } else {
                    BackInRenreZoStatus.AVAILABLE
                }
            }
            is BackInStockSubmitted -> {
                BackInRenreZoStatus.PROCESSING
            }
            is BackInRenreZoLoaded -> {
                if (action.message.success) {
                    BackInRenreZoStatus.SUBSCRIBED
                } else {
                    BackInRenreZoStatus.AVAILABLE
                }
            }
            else -> {
                currentStatus
            }
        }
    }

    /**
     * Both reminder actions overwrite the stored email with the one they carry.
     */
    private fun reduceUserEmail(userEmail: String?, action: PdpAction) = when (action) {
        is ShowRenreZo -> action.email
        is BackInStockSubmitted -> action.email
        else -> userEmail
    }

    /**
     * Another simple resets the quantity to 1, while an UpdateSimple equal by == to the current
     * simple keeps it. Example: quantity 3 with a different (or null) simple gives 1.
     */
    private fun reduceQuantity(currentQuantity: Int, currentSimple: SimpleProduct?, action: PdpAction) = when (action) {
        is QuantityChanged -> action.quantity
        is UpdateSimple -> if (action.simple == currentSimple) currentQuantity else 1
        else -> currentQuantity
    }

    /**
     * UpdateSimple can set the simple to null; PrefillSimple always supplies a non-null one.
     */
    private fun reduceSelectedSimple(simple: SimpleProduct?, action: PdpAction) = when (action) {
        is PrefillSimple -> action.simple
        is UpdateSimple -> action.simple
        else -> simple
    }

    /**
     * PrefillSimple replaces the delay info even when it carries null.
     */
    private fun reduceDeliveryDelay(deliveryDelayInfo: DeliveryDelayInfo?, action: PdpAction) = when (action) {
        is DeliveryDelayLoaded -> action.deliveryDelay.deliveryDelayInfo
        is PrefillSimple -> action.deliveryDelayInfo
        else -> deliveryDelayInfo
    }

    /**
     * Only PdpSelectionLoaded replaces the banner, and a null banner in the selection clears it.
     */
    private fun reduceDetailsSelection(previousState: ProductDetailsViewState, action: PdpAction): PriceDetailsBanner? {
        return if (action is PdpSelectionLoaded) {
            action.selection.priceDetailsBanner
        } else {
            previousState.priceDetailsBanner
        }
    }

    /**
     * True only in the state produced by a PrefillSimple.
     */
    private fun isPrefillAction(action: PdpAction) = when (action) {
        is PrefillSimple -> true
        else -> false
    }

    /**
     * Only GetProduct can make this true, and only while its loading flag is set; every other
     * action clears it.
     */
    private fun isLoadingActive(action: PdpAction) = when (action) {
        is GetProduct -> action.loading
        is LoadingDetailsDone -> false
        else -> false
    }

    /**
     * PrefillSimple raises the flag, and the listed partial loads keep it. GetProduct with loading
     * = true clears it, while loading = false keeps it. Any other action, such as UpdateSimple or
     * ShowError, falls to the else branch and clears it.
     */
    private fun reduceLoadingDetails(currentLoadingDetails: Boolean, action: PdpAction): Boolean {
        when (action) {
            is PrefillSimple -> return true
            else -> {}
        }

        // Do not touch details loading flag in following cases
        return when (action) {
            // If details are already loading and we load some additional parts, status should be unchanged
            is QuantityChanged,
            is UpdateColorVariants,
            is FeatureLoaded,
            is PropositionsLoaded,
            is UpdateProductLooks,
            is DeliveryDelayLoaded,
            is PdpSelectionLoaded -> currentLoadingDetails
            // The flag is reset while the product itself is loading
            is GetProduct -> {
                if (action.loading) {
                    false
                } else {
                    currentLoadingDetails
                }
            }
            else -> false
        }
    }

    /**
     * ShowError sets the error, and the three listed actions keep it as it was. Every other
     * action, including PropositionsLoaded and UpdateSimple, resets it to null.
     */
    private fun reduceError(error: Throwable?, action: PdpAction): Throwable? {
        return when (action) {
            is ShowError -> action.error
            // Clear error if there were more successful requests
            is QuantityChanged,
            is UpdateColorVariants,
            is FeatureLoaded,
            -> error
            else -> null
        }
    }

    private fun reduceCartButtonStatus(simple: SimpleProduct?, action: PdpAction): CartButtonStatus {
        // Branches are checked in order. An add-to-cart result wins over an out-of-stock simple.
        // Example: AddToCartFinished(success = false) with a zero-quantity simple gives AVAILABLE,
        // not UNAVAILABLE. SUCCESS and PROCESSING last only until the next action, since the
        // previous status is not read.
        return when {
            action is AddToCartFinished -> {
                if (action.success) {
                    CartButtonStatus.SUCCESS
                } else {
                    CartButtonStatus.AVAILABLE
                }
            }
            // HideFabricSamplesOverlay is compared by equality rather than by type.
            action == HideFabricSamplesOverlay -> CartButtonStatus.PROCESSING
            // A null simple falls through to AVAILABLE.
            simple != null && simple.quantity == 0 -> CartButtonStatus.UNAVAILABLE
            else -> CartButtonStatus.AVAILABLE
        }
    }

    /**
     * A new simple without ratings keeps the previous ratings.
     */
    private fun reduceRating(ratingsInfo: RatingsInfo?, action: PdpAction) = when (action) {
        is PrefillSimple -> action.simple.product.ratingsInfo ?: ratingsInfo
        is UpdateSimple -> action.simple?.product?.ratingsInfo ?: ratingsInfo
        else -> ratingsInfo
    }

    /**
     * A null slider in UpdateProductLooks keeps the current one.
     */
    private fun reduceProductLooks(sliderSection: SliderSection?, action: PdpAction) =
        if (action is UpdateProductLooks) {
            action.productLooksSlider ?: sliderSection
        } else {
            sliderSection
        }

    /**
     * Changing the simple always clears the assembly service selection.
     */
    private fun reduceAssemblyService(isAssemblyServiceSelected: Boolean, action: PdpAction) =
        when (action) {
            is UpdateSimple -> false
            is UpdateAssemblyServiceSelection -> action.isSelected
            else -> isAssemblyServiceSelected
        }

    private fun buildAdditionalProducts(
        additionalProductSizes: List<SizeSelection>,
        additionalProductsInfo: AdditionalProductsInfo?,
        action: PdpAction
    ): List<SizeSelection> {
        return when (action) {
            is UpdateSimple -> emptyList()
            is UpdateAdditionalProduct -> {
                // Builds one ProductSize per product, followed by a trailing None entry. Example:
                // two products give three entries, with None at index 2. Without
                // additionalProductsInfo on the previous simple, the list is empty.
                additionalProductsInfo?.let {
                    action.products.map { product ->
                        SizeSelection.ProductSize(
                            prefix = it.additionalSelectorBeddingPrefix,
                            product = product
                        )
                    } + SizeSelection.None(it.additionalSelectorEmptySelection)

                } ?: emptyList()
            }
            else -> additionalProductSizes
        }
    }

    /**
     * The overlay model exists only in the state produced by ShowFabricSamplesOverlay; any later
     * action resets it to null.
     */
    private fun reduceVideo(action: PdpAction): FabricSampleOverlayModel? {
        return when (action) {
            is ShowFabricSamplesOverlay -> action.fabricModelOverlay
            else -> null
        }
    }

    private fun reduceSamples(samples: ProductFabricSamplesData?, action: PdpAction): ProductFabricSamplesData? {
        // A null samples payload keeps the current samples.
        return when (action) {
            is SamplesLoaded -> action.fabricSamples ?: samples
            else -> samples
        }
    }

    private fun reduceSelectedSize(
        selectedSize: SizeSelection?,
        additionalProductsInfo: AdditionalProductsInfo?,
        additionalProducts: List<SizeSelection>,
        action: PdpAction
    ): SizeSelection? {
        // An index outside the previous list yields null instead of throwing.
        return when (action) {
            is AdditionalProductSelected -> additionalProducts.getOrNull(action.index)
            is UpdateSimple -> null
            is UpdateAdditionalProduct -> {
                // Preselects None only when every product in a non-empty list has quantity 0 or
                // less. Example: quantities [0, 0] give None, while [0, 2] or an empty list give
                // null. Without additionalProductsInfo, the None label falls back to the string
                // literal shown.
                val productsCountWithQuantity = action.products.count { it.quantity > 0 }
                if (action.products.isNotEmpty() && productsCountWithQuantity == 0) {
                    SizeSelection.None(additionalProductsInfo?.additionalSelectorEmptySelection ?: "")
                } else {
                    null
                }
            }
            else -> selectedSize
        }
    }

    /**
     * A new additional-product list resets the quantity to 1, while a new simple keeps it.
     */
    private fun reduceAdditionalQuantity(additionalProductQuantity: Int, action: PdpAction): Int {
        return when (action) {
            is AdditionalQuantityChanged -> action.quantity
            is UpdateSimple -> additionalProductQuantity
            is UpdateAdditionalProduct -> 1
            else -> additionalProductQuantity
        }
    }

    /**
     * Stays true from AdditionalProductsLoading until an UpdateAdditionalProduct arrives.
     */
    private fun reduceLoadingAdditionalProducts(isLoadingAdditionalProducts: Boolean, action: PdpAction): Boolean {
        return when (action) {
            is AdditionalProductsLoading -> true
            is UpdateAdditionalProduct -> false
            else -> isLoadingAdditionalProducts
        }
    }
}
