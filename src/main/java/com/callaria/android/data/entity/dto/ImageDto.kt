/*
 * Maps an image payload to an Image.
 */
package com.callaria.android.data.entity.dto

import app.catalog.Image2 as Image
import com.callaria.android.data.entity.Mappable

data class ImageDto(
    val path: String?,
    val width: Int?,
    val height: Int?
) : Mappable<Image> {

    override fun map(): Image? {
        // A null path makes the whole result null, while a null width or height becomes 0.
        return Image(
            path ?: return null,
            width ?: 0,
            height ?: 0
        )
    }

}
