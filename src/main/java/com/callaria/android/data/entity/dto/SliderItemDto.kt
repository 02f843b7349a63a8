/*
 * Turns a slider DTO into a HomeSliderItem for one of two slider layouts. It returns null whenever
 * a field that the chosen layout needs is missing.
 */
package com.callaria.android.data.entity.dto

import app.catalog.HomeSliderItem
import com.callaria.android.domain.entity.HomeItemType
import de.draveria.shared.data.entity.dto.EventsDto

data class SliderItemDto(
    val id: String?,
    val name: String?,
    val title: String?,
    val shortTitle: String?,
    val ctaText: String?,
    val image: HomeItemImageDto?,
    val links: List<LinkDto>?,
    val trackingName: String?,
    val events: EventsDto?
) {
    /**
     * The branches also differ in title and tracking. Bubbles use title and the item's own
     * trackingName. Other sliders use name, the passed promotionName and ctaText.
     */
    fun map(type: HomeItemType, promotionName: String?): HomeSliderItem? {
        // A missing or unmappable image drops the item in either layout.
        val image = image?.map() ?: return null
        // Category bubbles take their target from the first tap event, other sliders from the "deeplink" link
        return if (type == HomeItemType.CATEGORY_BUBBLES_SLIDER) {
            HomeSliderItem(
                id = id ?: return null,
                title = title ?: return null,
                image = image,
                link = events?.onTap?.firstOrNull()?.params?.url ?: return null,
                trackingName = trackingName
            )
        } else {
            HomeSliderItem(
                id = id ?: return null,
                title = name ?: return null,
                image = image,
                link = links?.firstOrNull { it.rel == "deeplink" }?.href ?: return null,
                trackingName = promotionName,
                ctaText = ctaText
            )
        }
    }
}
