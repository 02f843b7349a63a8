/*
 * Turns a promotion list item into an IdsPromotion; the item is dropped (null) when its image
 * cannot be mapped or it has no non-blank deeplink.
 */
package com.callaria.android.data.entity.dto

import app.catalog.IdsPromotion
import com.google.gson.annotations.SerializedName

data class IdsPromotionDto(
    val ctaText: String,
    @field:SerializedName("textColor") val ctaTextColor: String,
    val ctaButtonColor: String,
    val image: ImageDto,
    val links: List<LinkDto>
) : ProductListItemDto<IdsPromotion>() {

    override fun map(): IdsPromotion? {
        val mappedImage = image.map() ?: return null
        // Only the first link with rel deeplink counts; any later one is ignored.
        val deeplink = links.firstOrNull { it.rel == REL_DEEPLINK }?.href

        return if (deeplink.isNullOrBlank()) {
            null
        } else {
            IdsPromotion(
                ctaText, ctaTextColor, ctaButtonColor, mappedImage, deeplink
            )
        }
    }

    companion object {
        private const val REL_DEEPLINK = "deeplink"
    }
}
