/*
 * Top, start and end offsets, any of which may be absent.
 */
package com.callaria.android.data.entity.dto

data class PositionDto(
    val top: Int?,
    val start: Int?,
    val end: Int?
)
