/*
 * A serializable bundle variant with its prices, size and stock flag; originalPrice and
 * omnibusPrice may be absent.
 */
package de.draveria.android.dragonfly.domain.entities.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BundleProduct(
    @SerialName("variantId")
    val variantId: String,
    @SerialName("sku")
    val sku: String,
    @SerialName("price")
    val price: Price,
    @SerialName("originalPrice")
    val originalPrice: Price?,
    @SerialName("omnibusPrice")
    val omnibusPrice: Price?,
    @SerialName("size")
    val size: String,
    @SerialName("hasStock")
    val hasStock: Boolean
) {
    /**
     * This is false only when variantId equals the sentinel below, so a placeholder entry can be
     * told apart from a real product.
     */
    val isProduct: Boolean
        get() = variantId != NO_PRODUCT_BUNDLE_PRODUCT_ID

    companion object {
        const val NO_PRODUCT_BUNDLE_PRODUCT_ID = "NO_PRODUCT_BUNDLE_PRODUCT_ID"
    }
}
