/*
 * Maps a cross-category entry to a CrossCategory, or to null when the name is missing or the first
 * product-listing-page link is absent or has no href.
 */
package com.callaria.android.data.entity.dto

import app.catalog.CrossCategory

data class CrossCategoryDto(
    val id: String? = null,
    val name: String? = null,
    val links: List<LinkDto>? = null,
    val isSelected: Boolean = false,
    val isRoot: Boolean = false
) {
    fun map(): CrossCategory? {
        val name = name ?: return null
        val links = links?.firstOrNull { it.rel == "website.product_listing_page" } ?: return null
        return CrossCategory(
            id,
            name,
            links.href ?: return null,
            isSelected,
            isRoot
        )
    }
}
