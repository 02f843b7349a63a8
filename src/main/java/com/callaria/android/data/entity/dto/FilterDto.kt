/*
 * Turns a raw search filter into a SearchFilter. It returns null when a field is missing, when the
 * type matches no FilterType, or when the filter is one of the excluded category facets.
 */
package com.callaria.android.data.entity.dto

import app.catalog.SearchFilter
import com.callaria.android.domain.product.plp.FilterType

data class FilterDto(
    val name: String?,
    private val displayName: String?,
    private val type: String?,
    private val values: Map<String, String>?,
) {

    fun map(shouldMapCategoryFilters: Boolean = true): SearchFilter? {
        // Category facets are kept unless the caller opts out; the keys facet is always dropped.
        if (name == "facet_category" && !shouldMapCategoryFilters) return null
        if (name == "facet_category_keys") return null

        val nameNotNull = name ?: return null
        val displayNameNotNull = displayName ?: return null
        val typeAsEnum: FilterType = FilterType.values().find { it.type == type }
            ?: return null
        val valuesNotNull = values ?: return null

        if (typeAsEnum == FilterType.RANGE) {
            val min = valuesNotNull["min"]?.toFloat() ?: 0f
            val max = valuesNotNull["max"]?.toFloat() ?: 0f
            // Range filters need exactly two entries and max above min. For example, min "10" with
            // max "5" is dropped, as is a filter where both are 0. A non-numeric value makes
            // toFloat throw.
            if (min == 0f && max == 0f || max <= min || valuesNotNull.count() != 2) {
                return null
            }
        }

        return SearchFilter(
            nameNotNull,
            displayNameNotNull,
            typeAsEnum,
            valuesNotNull
        )
    }
}
