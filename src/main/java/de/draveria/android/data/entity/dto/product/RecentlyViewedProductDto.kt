/*
 * Holds one recently viewed product as parsed by Gson, with some fields bound to snake_case or
 * alternate JSON keys, and converts it into the domain RecentlyViewedProduct. The map method
 * passes the optional AppTranslator down to the nested two-MH and variant DTOs, and drops the
 * whole product when a required field is absent.
 */
package de.draveria.android.data.entity.dto.product

import text.translate

import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.domain.entities.product.StockStatus

import com.google.gson.annotations.SerializedName

import app.core.mvi.hasElements

import translation.AppTranslator

/**
 * Every property is nullable, so absent JSON keys leave nulls, and map decides which absences
 * discard the product.
 */
data class RecentlyViewedProductDto(
    val name: String?,
    val brandNameForThemeCampaigns: String?,
    val sku: String?,
    @field:SerializedName("simple_sku")
    val simpleSku: String?,
    val xcartSku: String?,
    val price: Float?,
    @field:SerializedName("price_formatted")
    val priceFormatted: String?,
    @field:SerializedName("originalPrice_formatted")
    val originalPriceFormatted: String?,
    val basePrice: String?,
    @field:SerializedName("prices_display_type")
    val pricesDisplayType: String?,
    val availableStock: Long?,
    val hasVariants: Boolean?,
    val installments: String?,
    val stockStatus: String?,
    val image: String?,
    @field:SerializedName(value = "campaign_slug", alternate = ["campaignSlug"])
    val campaignSlug: String?,
    @field:SerializedName("end_time_formatted")
    val campaignEndDateFormatted: String?,
    @field:SerializedName("deliveryPromiseRaw")
    val deliveryPromise: String?,
    val twoMHObject: List<TwoMHObjectDto>?,
    val variants: List<RecentlyViewedProductVariantDto>?,
    val lastCheapestPrice: Float? = null,
    val formattedLastCheapestPrice: String? = null
) {

    /**
     * Returns null rather than throwing on incomplete data; appTranslator defaults to null, so
     * callers may map without supplying one.
     */
    fun map(appTranslator: AppTranslator? = null): RecentlyViewedProduct? {
        // Formatted prices are only translated when the product has variants
        val priceFormattedStr = if (variants.hasElements) {
            priceFormatted?.translate(appTranslator)
        } else {
            priceFormatted
        }
        // Same rule as the price above: without variants the raw original price string passes
        // through with no translate call.
        val originalPriceFormattedStr = if (variants.hasElements) {
            originalPriceFormatted?.translate(appTranslator)
        } else {
            originalPriceFormatted
        }

        // Each ?: return null leaves map with null as soon as its field is missing, so a product
        // whose stockStatus is null yields null; name and campaignEndDateFormatted are checked
        // after translate. Optional strings fall back to "", hasStandardPriceType is true only for
        // exactly "standard", and nested entries whose own map returns null are dropped.
        return RecentlyViewedProduct(
            name = name.translate(appTranslator) ?: return null,
            brand = brandNameForThemeCampaigns ?: "",
            sku = sku ?: return null,
            simpleSku = simpleSku ?: return null,
            xcartSku = xcartSku ?: "",
            campaignSlug = campaignSlug ?: return null,
            hasStandardPriceType = pricesDisplayType == "standard",
            originalPriceFormatted = originalPriceFormattedStr ?: "",
            priceFormatted = priceFormattedStr ?: "",
            price = price ?: return null,
            basePrice = basePrice ?: "",
            imageUrl = image ?: return null,
            stockStatus = StockStatus.fromStringValue(stockStatus ?: return null),
            campaignEndDateFormatted = campaignEndDateFormatted.translate(appTranslator) ?: return null,
            deliveryPromise = deliveryPromise.translate(appTranslator),
            twoMHObject = twoMHObject?.mapNotNull { it.map(appTranslator) } ?: emptyList(),
            variants = variants?.mapNotNull { it.map(appTranslator) } ?: emptyList(),
            lastCheapestPrice = lastCheapestPrice,
            formattedLastCheapestPrice = formattedLastCheapestPrice
        )
    }
}
