/*
 * Holds the two optional display texts, plp and pdp, read from display_text.
 */
package com.callaria.android.data.entity.dto

data class InstallmentsDisplayNameDto(
    val plp: String?,
    val pdp: String?
)
