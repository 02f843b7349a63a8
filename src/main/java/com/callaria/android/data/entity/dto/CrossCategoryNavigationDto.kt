/*
 * Turns a cross-category navigation response into its list of categories, dropping null or
 * unmappable entries; the parent category is ignored.
 */
package com.callaria.android.data.entity.dto

import app.catalog.CrossCategory
import com.callaria.android.data.entity.Mappable

data class CrossCategoryNavigationDto(
    val parentCategory: CrossCategoryDto?,
    val categories: List<CrossCategoryDto?>?
) : Mappable<List<CrossCategory>> {
    override fun map(): List<CrossCategory> {
        return categories?.mapNotNull { it?.map() } ?: emptyList()
    }
}
