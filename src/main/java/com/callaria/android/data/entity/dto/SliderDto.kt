/*
 * Plain holder of three nullable strings, thumb, big and zoom, with no logic.
 */
package com.callaria.android.data.entity.dto

data class SliderDto(
    val thumb: String?,
    val big: String?,
    val zoom: String?
)
