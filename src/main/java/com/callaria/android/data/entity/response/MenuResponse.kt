package com.callaria.android.data.entity.response

import com.callaria.android.data.entity.dto.MenuEntryDto

/**
 * As a plain class, not data, it gets no generated equals, hashCode or copy.
 */
class MenuResponse(
    val success: Boolean,
    val errors: List<String>,
    val data: List<MenuEntryDto>
)
