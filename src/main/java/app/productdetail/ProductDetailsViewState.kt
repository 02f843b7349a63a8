/*
 * Immutable state of the product-detail screen. Its defaults describe a fresh screen with no
 * product, no error and a quantity of 1. Every flag starts off except marking as recently viewed
 * and the variant chooser hint.
 */
package app.productdetail

import de.draveria.domain.entities.AdditionalInfoOverlayModel
import de.draveria.domain.entities.product.Product
import de.draveria.domain.entities.product.RecentlyViewedProduct
import app.core.mvi.ViewState

/**
 * As a data class, a new state is made with copy(), so an update changes only the fields that an
 * action affects and keeps the rest.
 */
data class ProductDetailsViewState(
    val product: Product? = null,
    val selectedSize: String? = null,
    val selectedQuantity: Int = 1,
    val isTransitioning: Boolean = false,
    val showAsReserved: Boolean = false,
    val showAsSoldout: Boolean = false,
    val sharing: Boolean = false,
    val loading: Boolean = false,
    val refreshing: Boolean = false,
    val error: Throwable? = null,
    val goToCop: Boolean = false,
    val overlay: AdditionalInfoOverlayModel? = null,
    val recentlyViewedProducts: List<RecentlyViewedProduct> = listOf(),
    val shouldMarkAsRecentlyViewed: Boolean = true,
    val shouldShowVariantChooserHint: Boolean = true
) : ViewState
