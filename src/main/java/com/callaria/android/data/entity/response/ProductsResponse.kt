package com.callaria.android.data.entity.response

import app.catalog.ProductBase
import com.callaria.android.data.entity.dto.DataDto

/**
 * Generic product-list envelope; T must extend ProductBase and is passed on to DataDto.
 */
data class ProductsResponse<T : ProductBase>(
    val success: Boolean,
    val errors: List<String>,
    val data: DataDto<T>?
)
