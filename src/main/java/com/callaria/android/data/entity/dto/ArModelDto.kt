/*
 * Builds the domain AR model from its glb string and an optional mapped size.
 */
package com.callaria.android.data.entity.dto

import app.catalog.ArModel
import com.callaria.android.data.entity.Mappable

data class ArModelDto(
    val glb: String?,
    val size: ArModelSizeDto?
) : Mappable<ArModel?> {
    /**
     * A null glb gives null even when a size is present.
     */
    override fun map(): ArModel? =
        glb?.let { ArModel(it, size?.map()) }
}
