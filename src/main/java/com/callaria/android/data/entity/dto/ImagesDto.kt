/*
 * Holds nullable image strings and an optional slider list, with no mapping of its own.
 */
package com.callaria.android.data.entity.dto

data class ImagesDto(
    val original: String?,
    val cart: String?,
    val related: String?,
    val product: String?,
    val transition: String?,
    val slider: List<SliderDto>?
)
