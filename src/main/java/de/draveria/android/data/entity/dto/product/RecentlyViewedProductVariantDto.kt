/*
 * Converts a Gson-parsed recently viewed product variant into the domain model. The name goes
 * through the optional translator, and the stock status string is resolved through StockStatus. A
 * missing required field discards the whole record instead of producing a partial one.
 */
package de.draveria.android.data.entity.dto.product

import de.draveria.domain.entities.product.RecentlyViewedProductVariant
import de.draveria.domain.entities.product.StockStatus
import com.google.gson.annotations.SerializedName
import text.translate
import translation.AppTranslator

data class RecentlyViewedProductVariantDto(
    val name: String?,
    val sku: String?,
    @SerializedName("simple_sku")
    val simpleSku: String?,
    val availableStock: Long?,
    val stockStatus: String?,
    val price: Float?,
    @SerializedName("price_formatted")
    val priceFormatted: String?,
    @SerializedName("originalPrice_formatted")
    val originalPriceFormatted: String?
) {
    /**
     * Returns null when name (after translation), sku, simpleSku, priceFormatted or price is null,
     * or when StockStatus.fromStringValue cannot resolve stockStatus. A missing availableStock
     * becomes 0, and originalPriceFormatted may stay null.
     */
    fun map(appTranslator: AppTranslator? = null): RecentlyViewedProductVariant? {
        return RecentlyViewedProductVariant(
            name = name.translate(appTranslator) ?: return null,
            sku = sku ?: return null,
            simpleSku = simpleSku ?: return null,
            availableStock = availableStock ?: 0,
            stockStatus = StockStatus.fromStringValue(stockStatus) ?: return null,
            priceFormatted = priceFormatted ?: return null,
            price = price ?: return null,
            originalPriceFormatted = originalPriceFormatted
        )
    }
}
