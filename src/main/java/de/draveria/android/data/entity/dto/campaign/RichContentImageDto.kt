/*
 * Maps an image section to RichContentImage; missing content or a missing mapped image yields
 * null, and hotspots that map to null are dropped.
 */
package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.campaign.richcontent.RichContentImage

data class RichContentImageDto(
    val content: RichContentImageContentDto?,
) : RichContentItemDto() {
    override fun map(): RichContentImage? {
        val image = content?.image?.map() ?: return null
        val hotspots = content.hotspots.mapNotNull { it?.map() }
        return RichContentImage(image, hotspots)
    }
}
