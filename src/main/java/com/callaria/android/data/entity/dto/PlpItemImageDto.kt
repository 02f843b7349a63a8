/*
 * Holds an item's optional phone image; without it the slider item maps to null.
 */
package com.callaria.android.data.entity.dto

data class PlpItemImageDto(
    val phone: ImageDto?
)
