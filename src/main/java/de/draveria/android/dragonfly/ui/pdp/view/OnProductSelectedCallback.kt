/*
 * Product-selection callback that ignores the product it receives; the bundle sheet preview passes
 * it.
 */
package de.draveria.android.dragonfly.ui.pdp.view

import de.draveria.android.dragonfly.domain.entities.product.BundleProduct

internal object OnProductSelectedCallback : (BundleProduct) -> Unit {
    override fun invoke(product: BundleProduct) {
    }
}
