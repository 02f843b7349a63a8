/*
 * Subscription payload wrapper with a success flag, an error list and nullable data.
 */
package com.callaria.android.data.entity.response

import com.callaria.android.data.entity.dto.RenreZoSubscriptionsDto

data class RenreZoSubscriptionsResponse(
    val success: Boolean,
    val errors: List<String>,
    val data: RenreZoSubscriptionsDto?
)
