/*
 * Builds a catalog fabric sample, returning null when the image cannot be mapped; a missing name
 * becomes an empty string, while availability and sku pass through unchanged.
 */
package com.callaria.android.data.entity.dto

import app.catalog.FabricSample
import com.callaria.android.data.entity.Mappable

data class FabricSampleDataDto(
    val name: String?,
    val image: ImageDto,
    val available: Boolean,
    val sku: String
) : Mappable<FabricSample> {

    override fun map(): FabricSample? {
        val imageNotNulls = image.map() ?: return null
        return FabricSample(
            name = name ?: "",
            image = imageNotNulls,
            available = available,
            sku = sku
        )
    }
}
