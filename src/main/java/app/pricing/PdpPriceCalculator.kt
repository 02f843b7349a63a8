/*
 * Computes the calculated prices for a variant and bundle selection by handing both, unchanged, to
 * the pricing repository.
 */
package app.pricing

import app.product.ProductPricing
import de.draveria.android.dragonfly.domain.entities.product.PdpCalculatedPrices
import de.draveria.android.dragonfly.domain.entities.product.ProductVariant
import de.draveria.android.dragonfly.domain.entities.product.SelectedBundleProduct

class PdpPriceCalculator(
    private val repository: ProductPricing
) {
    fun calculatePrices(
        productVariant: ProductVariant?,
        selectedBundleProduct: SelectedBundleProduct?
    ): PdpCalculatedPrices? {
        // Either argument may be null and a null result is allowed; how nulls are handled is up to
        // the repository.
        return repository.calculatePrices(productVariant, selectedBundleProduct)
    }
}
