/*
 * Holds the whole product details screen state as one immutable ViewState, with a default for
 * every property so callers name only the fields that differ. Every property is a val, so a change
 * means building a new instance, through copy or the constructor, and data class equality compares
 * every field. The companion factory builds the starting state shown while a product loads.
 */
package app.model2

import app.catalog.DeliveryDelayInfo
import app.catalog.Message
import app.catalog.PriceDetailsBanner
import app.catalog.ProductFabricSamplesData
import app.catalog.RatingsInfo
import app.catalog.SimpleProduct
import app.catalog.ValueProposition2
import app.core.mvi.ViewState
import app.form.FabricSampleOverlayModel
import com.callaria.android.domain.product.pdp.BackInRenreZoStatus
import com.callaria.android.domain.product.pdp.CartButtonStatus
import product.slider.SizeSelection
import product.slider.SliderSection

/**
 * Both quantities start at 1 and the back-in status starts at UNAVAILABLE. Null values and empty
 * lists mean no data is set.
 */
data class ProductDetailsViewState(
    val simple: SimpleProduct? = null,
    val colorVariants: ColorVariants = ColorVariants(),
    val backInRenreZoStatus: BackInRenreZoStatus = BackInRenreZoStatus.UNAVAILABLE,
    val backInRenreZoMessage: Message? = null,
    val userEmailAddress: String? = null,
    val relatedProducts: RelatedProducts = RelatedProducts(),
    val selectedQuantity: Int = 1,
    val isPrefillingFromParcel: Boolean = false,
    val deliveryDelayInfo: DeliveryDelayInfo? = null,
    val error: Throwable? = null,
    val loading: Boolean = false,
    val loadingDetails: Boolean = false,
    val cartButtonStatus: CartButtonStatus = CartButtonStatus.AVAILABLE,
    val fabricSamples: ProductFabricSamplesData? = null,
    val fabricSamplesOverlay: FabricSampleOverlayModel? = null,
    val valuePropositions: List<ValueProposition2> = emptyList(),
    val priceDetailsBanner: PriceDetailsBanner? = null,
    val ratingInfo: RatingsInfo? = null,
    val productLooksSlider: SliderSection? = null,
    val isAssemblyServiceSelected: Boolean = false,
    val additionalProductSizes: List<SizeSelection> = emptyList(),
    val selectedAdditionalProductSize: SizeSelection? = null,
    val additionalProductQuantity: Int = 1,
    val isLoadingAdditionalProducts: Boolean = false,
) : ViewState {

    companion object Factory {
        /**
         * createLoadingState(product) gives loading = true with that simple product, and every
         * other field stays at its default. Because it builds a fresh instance, no earlier error
         * or list is carried over.
         */
        fun createLoadingState(simple: SimpleProduct? = null) =
            ProductDetailsViewState(simple = simple, loading = true)
    }
}
