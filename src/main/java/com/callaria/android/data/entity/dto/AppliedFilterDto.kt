/*
 * Converts a filter's type and values into a domain AppliedFilter, returning null when either one
 * is missing.
 */
package com.callaria.android.data.entity.dto

import com.callaria.android.data.entity.Mappable
import com.callaria.android.domain.entity.AppliedFilter
import com.callaria.android.domain.product.plp.FilterType

data class AppliedFilterDto(
    private val type: String?,
    private val values: List<String>?
) : Mappable<AppliedFilter> {

    override fun map(): AppliedFilter? {
        if (type == null || values == null) return null
        // The type must equal FilterType.RANGE.toString() exactly. A range needs two values, so
        // ["10","50"] passes, while ["10"] or three values give null.
        if (type == FilterType.RANGE.toString() && values.size != 2) return null
        return AppliedFilter(type, values)
    }
}
