/*
 * Product preview data with prices kept as preformatted strings; the original price and the last
 * cheapest price may be null.
 */
package de.draveria.domain.entities.campaign

data class PreviewProduct(
    val image: String,
    val priceFormatted: String,
    val originalPriceFormatted: String?,
    val hasStandardPriceType: Boolean,
    val formattedLastCheapestPrice: String?
)
