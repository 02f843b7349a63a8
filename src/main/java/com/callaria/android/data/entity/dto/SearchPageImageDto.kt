/*
 * Image path and pixel size for a search page item.
 */
package com.callaria.android.data.entity.dto

data class SearchPageImageDto(
    val path: String,
    val height: Int,
    val width: Int
)
