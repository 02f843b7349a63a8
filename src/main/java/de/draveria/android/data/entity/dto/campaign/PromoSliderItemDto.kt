/*
 * Maps a promo slider DTO to a domain PromoSliderItem, translating title and call-to-action text
 * through the optional translator; any field that does not resolve makes map return null.
 */
package de.draveria.android.data.entity.dto.campaign

import text.translate

import de.draveria.android.data.entity.dto.ImageDto
import de.draveria.android.data.entity.dto.product.LinkDto
import de.draveria.domain.entities.campaign.PromoSliderItem

import translation.AppTranslator

data class PromoSliderItemDto(
    val id: String?,
    val title: String?,
    val trackingName: String?,
    val ctaText: String?,
    val image: ImageDto?,
    val links: List<LinkDto>? = emptyList(),
) {
    fun map(
        appTranslator: AppTranslator? = null
    ): PromoSliderItem? {
        return PromoSliderItem(
            id = id ?: return null,
            title = title.translate(appTranslator) ?: return null,
            trackingName = trackingName ?: return null,
            ctaText = ctaText.translate(appTranslator) ?: return null,
            image = image?.map() ?: return null,
            link = links?.find { it.rel == "deeplink" }?.run {
                href ?: return null
            } ?: return null,
        )
    }
}
