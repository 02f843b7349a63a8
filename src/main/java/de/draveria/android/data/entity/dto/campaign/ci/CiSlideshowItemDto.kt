/*
 * Turns a slideshow entry into a domain Image. Only entries of type "image" that carry an item are
 * mapped; all others give null.
 */
package de.draveria.android.data.entity.dto.campaign.ci

import de.draveria.android.data.entity.dto.ImageDto
import de.draveria.domain.entities.Image

private const val TYPE_IMAGE = "image"

data class CiSlideshowItemDto(val type: String?,
                              val item: SlideshowImageDto?) {

    fun map(): Image? {
        return if (type != null && item != null && type == TYPE_IMAGE) {
            // Reuses ImageDto's mapping by copying the item's url, width and height.
            ImageDto(
                    item.url,
                    item.imageWidth,
                    item.imageHeight
            ).map()
        } else {
            null
        }
    }
}
