/*
 * Maps a component id from ColorIds to the matching analytics call on the fragment. For the
 * renreZo and skuImpression ids it also dispatches an action to the fragment's view model. Each
 * branch reads the fragment's state (shareLink, currentSku, selectedSize, selectedAdditionalSize,
 * currentProduct, config) at the moment of the call. Ids without a branch do nothing.
 */
package com.callaria.android.product.pdp

import app.model2.ClearError
import app.model2.HideRenreZo
import com.callaria.android.domain.product.pdp.entity.AdditionalProductSelectionItem
import app.nav.ColorIds

class ComponentTrackingAction(
    private val fragment: ProductDetailsFragment
) : (Int) -> Unit {

    override fun invoke(component: Int) {
        when (component) {
            // Share is tracked only when the fragment has a share link; a null link sends nothing.
            ColorIds.productShare -> fragment.shareLink?.let {
                fragment.analytics.trackProductShare(it)
            }
            ColorIds.renreZo -> fragment.viewModel.dispatch(HideRenreZo)
            ColorIds.skuImpression -> {
                // A null SKU is tracked as an empty string rather than skipped, as in the
                // add-to-cart and zoom branches.
                fragment.analytics.trackSkuImpression(fragment.currentSku ?: "")
                fragment.viewModel.dispatch(ClearError)
            }
            ColorIds.addToCart -> fragment.analytics.trackSkuAddToCart(fragment.currentSku ?: "")
            ColorIds.zoom -> fragment.analytics.trackSkuZoom(fragment.currentSku ?: "")
            ColorIds.search -> fragment.analytics.trackSearchOpen()
            ColorIds.newsletter -> {
                // Nothing is tracked unless a size is selected. The extra swipe event also needs
                // the size-tracking flag and a ProductSize selection, and the cast below relies on
                // that productSelected check.
                if (fragment.selectedSize != null) {
                    fragment.analytics.trackNewsletterSignup()
                    val productSelected =
                        fragment.selectedAdditionalSize is AdditionalProductSelectionItem.ProductSize
                    if (fragment.config.pdpFeatures.isSizeTrackingEnabled() && productSelected) {
                        val planFinderBundle =
                            (fragment.selectedAdditionalSize as AdditionalProductSelectionItem.ProductSize).product
                        fragment.analytics.trackProductSwipe(planFinderBundle.value)
                    }
                }
            }
            ColorIds.searchClear -> {
                if (fragment.selectedSize != null) {
                    fragment.analytics.trackSearchClear()
                    // This swipe event carries the current product's name and is skipped when any
                    // link in that chain is null.
                    if (fragment.config.pdpFeatures.isVariantTrackingEnabled()) {
                        fragment.currentProduct?.product?.name?.let {
                            fragment.analytics.trackProductSwipe(it)
                        }
                    }
                }
            }
        }
    }
}
