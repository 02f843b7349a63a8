/*
 * One search page component: its item list and the type string that picks its mapping.
 */
package com.callaria.android.data.entity.dto

data class SearchPageComponentDto(
    val content: SearchPageComponentContentDto,
    val type: String
)
