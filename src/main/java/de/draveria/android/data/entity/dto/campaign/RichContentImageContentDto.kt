/*
 * Carries the image and its hotspots for a rich content image section.
 */
package de.draveria.android.data.entity.dto.campaign

import de.draveria.android.data.entity.dto.ImageDto

data class RichContentImageContentDto(
    val image: ImageDto?,
    val hotspots: List<HotspotDto> = listOf(),
)
