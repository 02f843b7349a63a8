/*
 * Result wrapper pairing a success flag and error strings with optional RenreZo subscription data.
 */
package com.callaria.android.data.entity.response

import com.callaria.android.data.entity.dto.RenreZoSubscriptionsDto

data class AddRenreZoResponse(
    val success: Boolean,
    val errors: List<String>,
    val data: RenreZoSubscriptionsDto?
)
