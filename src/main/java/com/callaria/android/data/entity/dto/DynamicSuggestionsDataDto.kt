/*
 * Turns suggestion queries into DynamicSuggestions; null entries, failed maps and a null list give
 * nothing.
 */
package com.callaria.android.data.entity.dto

import app.catalog.DynamicSuggestion

data class DynamicSuggestionsDataDto(val queries: List<DynamicSuggestionDto?>?) {

    fun map(): List<DynamicSuggestion> {
        return queries?.mapNotNull { it?.map() } ?: listOf()
    }

}
