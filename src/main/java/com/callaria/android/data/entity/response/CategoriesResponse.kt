/*
 * Same envelope for categories, but the category list is declared non-null.
 */
package com.callaria.android.data.entity.response

import com.callaria.android.data.entity.dto.CategoryDto

data class CategoriesResponse(
    val success: Boolean,
    val errors: List<String>,
    val data: List<CategoryDto>
)
