/*
 * Success flag and error strings with a brand list that may be absent.
 */
package com.callaria.android.data.entity.response

import com.callaria.android.data.entity.dto.BrandDto

data class BrandsResponse(
    val success: Boolean,
    val errors: List<String>,
    val data: List<BrandDto>?
)
