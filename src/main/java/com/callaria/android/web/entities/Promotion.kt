/*
 * Describes a promotion; only id is declared non-nullable, the rest may be null.
 */
package com.callaria.android.web.entities

data class Promotion(
    val id: String,
    val name: String?,
    val creativeName: String?,
    val creativeSlot: String?
)
