/*
 * getProductVariants suspends and reports failure through Result, while the price methods are
 * plain calls; calculatePrices accepts a missing variant or bundle selection and may return no
 * prices.
 */
package app.product

import de.draveria.android.dragonfly.domain.entities.product.PdpCalculatedPrices
import de.draveria.android.dragonfly.domain.entities.product.ProductVariant
import de.draveria.android.dragonfly.domain.entities.product.SelectedBundleProduct

/**
 * Fetches product variants and calculates and formats their prices.
 */
interface ProductPricing {

    suspend fun getProductVariants(handle: String): Result<List<ProductVariant>>
    fun calculatePrices(productVariant: ProductVariant?, selectedBundleProduct: SelectedBundleProduct?): PdpCalculatedPrices?
    fun formatPrice(priceAmount: Double, currency: String): String
}
