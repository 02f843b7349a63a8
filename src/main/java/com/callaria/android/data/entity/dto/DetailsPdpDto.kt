/*
 * Maps a titled block of text lines to a catalog DetailsSection.
 */
package com.callaria.android.data.entity.dto

import app.catalog.DetailsSection
import com.callaria.android.data.entity.Mappable

data class DetailsPdpDto(
    val title: String?,
    val children: List<String>
) : Mappable<DetailsSection> {
    override fun map(): DetailsSection? {
        val initializedTitle = title ?: return null
        // Null unless some child is non-blank; blank children still pass through unchanged.
        if (children.isEmpty()) return null
        if (children.all { it.isBlank() }) return null
        return DetailsSection(title = initializedTitle, content = children)
    }
}
