package de.draveria.android.data.entity.dto

import de.draveria.domain.entities.Image

/**
 * An image of the Club API. A missing url drops the image; missing dimensions become 0.
 */
data class ImageDto(
    val url: String?,
    val width: Int?,
    val height: Int?
) {
    fun map(): Image? {
        return Image(url ?: return null, width ?: 0, height ?: 0)
    }
}
