/*
 * Picks a home item's image.
 */
package com.callaria.android.data.entity.dto

import app.catalog.Image2 as Image
import com.callaria.android.data.entity.Mappable

data class HomeItemImageDto(
    val phone: ImageDto?,
    val path: String?,
    val width: Int?,
    val height: Int?,
) : Mappable<Image> {
    override fun map(): Image? {
        // Uses its own path and size when phone is null or maps to null.
        return phone?.map() ?: ImageDto(path, width, height).map()
    }
}
