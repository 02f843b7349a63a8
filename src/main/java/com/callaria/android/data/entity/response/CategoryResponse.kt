/*
 * Envelope carrying one non-null CategoryDto alongside the success flag and errors.
 */
package com.callaria.android.data.entity.response

import com.callaria.android.data.entity.dto.CategoryDto

data class CategoryResponse(
    val success: Boolean,
    val errors: List<String>,
    val data: CategoryDto
)
