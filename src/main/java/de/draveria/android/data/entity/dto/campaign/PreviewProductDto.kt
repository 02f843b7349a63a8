package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.campaign.PreviewProduct

/**
 * A product shown in a campaign's preview. The image and the price are required; without either
 * the preview is dropped. A missing price-type flag counts as a standard price.
 */
data class PreviewProductDto(
    val image: String?,
    val priceFormatted: String?,
    val originalPriceFormatted: String?,
    val hasStandardPriceType: Boolean?,
    val formattedLastCheapestPrice: String?
) {
    fun map(): PreviewProduct? {
        return PreviewProduct(
            image = image ?: return null,
            priceFormatted = priceFormatted ?: return null,
            originalPriceFormatted = originalPriceFormatted,
            hasStandardPriceType = hasStandardPriceType ?: true,
            formattedLastCheapestPrice = formattedLastCheapestPrice
        )
    }
}
