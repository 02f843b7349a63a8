/*
 * Turns a parsed sorting choice into the domain type, or null when the name or order is missing.
 */
package com.callaria.android.data.entity.dto

import app.catalog.AppliedSorting
import com.callaria.android.data.entity.Mappable

data class AppliedSortingDto(
    private val name: String?,
    private val order: String?
) : Mappable<AppliedSorting?> {
    override fun map(): AppliedSorting? {
        return name?.let { name ->
            order?.let { AppliedSorting(name, order) }
        }
    }
}
