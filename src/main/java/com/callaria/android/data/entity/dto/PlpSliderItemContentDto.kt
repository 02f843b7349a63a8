/*
 * Slider card read from JSON with snake_case keys, mapped to a domain slider item only when a
 * phone image is present.
 */
package com.callaria.android.data.entity.dto

import app.catalog.PlpSliderItem
import com.google.gson.annotations.SerializedName

data class PlpSliderItemContentDto(
    @SerializedName("pre_title")
    val preTitle: String,
    val title: String,
    @SerializedName("cta_text")
    val ctaText: String,
    val image: PlpItemImageDto?,
    val links: List<LinkDto>?,
) {

    /**
     * The chain stops at the first null along image, phone and its mapping; the link is the href
     * of the first entry whose rel is "deeplink", or empty when none matches or links is null.
     */
    fun map(): PlpSliderItem? = image
        ?.phone
        ?.map()
        ?.let { phoneImage ->
            PlpSliderItem(
                preTitle,
                title,
                ctaText,
                phoneImage,
                links?.find { it.rel == "deeplink" }?.href.orEmpty()
            )
        }
}
