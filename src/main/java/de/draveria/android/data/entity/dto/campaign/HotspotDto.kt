package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.campaign.richcontent.Hotspot

/**
 * A tappable area on a rich-content image: its link and its origin and size on the image. A
 * hotspot without a link or without any of its four measures is dropped.
 */
data class HotspotDto(
    val link: String?,
    val originX: Float?,
    val originY: Float?,
    val width: Float?,
    val height: Float?
) {
    fun map(): Hotspot? {
        return Hotspot(
            link = link ?: return null,
            originX = originX ?: return null,
            originY = originY ?: return null,
            width = width ?: return null,
            height = height ?: return null
        )
    }
}
