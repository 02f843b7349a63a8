package com.callaria.android.data.entity.response

import com.callaria.android.data.entity.dto.ProductDto

/**
 * Envelope for one product; data is nullable, so callers must handle its absence.
 */
data class ProductResponse(
    val success: Boolean,
    val errors: List<String>,
    val data: ProductDto?
)
