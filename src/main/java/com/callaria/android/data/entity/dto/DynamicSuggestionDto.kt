/*
 * Maps one suggestion entry to a DynamicSuggestion carrying its deeplink href.
 */
package com.callaria.android.data.entity.dto

import app.catalog.DynamicSuggestion

data class DynamicSuggestionDto(
    val name: String?,
    val highlight: String?,
    val links: List<LinkDto>?
) {

    fun map(): DynamicSuggestion? {
        val initializedName = name ?: return null
        val initializedLinks = links ?: return null
        // Without a name or a deeplink-rel link, null results; a missing highlight becomes empty.
        val deeplinkHref = initializedLinks.firstOrNull { it.rel == "deeplink" }?.href ?: return null
        return DynamicSuggestion(
            name = initializedName,
            highlight = highlight.orEmpty(),
            link = deeplinkHref
        )
    }

}
