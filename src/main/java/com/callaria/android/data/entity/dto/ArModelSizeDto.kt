/*
 * Copies the four nullable dimension strings into the domain size type.
 */
package com.callaria.android.data.entity.dto

import app.catalog.ArModelSize
import com.callaria.android.data.entity.Mappable

data class ArModelSizeDto(
    val width: String?,
    val height: String?,
    val depth: String?,
    val length: String?
) : Mappable<ArModelSize> {
    /**
     * Never returns null, and missing dimensions stay null inside the result.
     */
    override fun map(): ArModelSize =
        ArModelSize(width, height, depth, length)
}
