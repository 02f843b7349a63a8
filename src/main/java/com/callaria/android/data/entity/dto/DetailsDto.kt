/*
 * Holds a plain list of path strings for Gson to fill.
 */
package com.callaria.android.data.entity.dto

data class DetailsDto(
    val paths: List<String>
)
