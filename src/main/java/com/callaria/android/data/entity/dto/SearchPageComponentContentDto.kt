/*
 * Holds the raw items carried by one search page component.
 */
package com.callaria.android.data.entity.dto

data class SearchPageComponentContentDto(
    val items: List<SearchPageItemDto>
)
