/*
 * Maps a list of page elements to domain items, dropping null entries and elements whose own
 * mapping returns null.
 */
package com.callaria.android.data.entity.dto

import app.catalog.PlpItem
import com.callaria.android.data.entity.Mappable

data class PlpElementsDto(
    val items: List<PlpElementDto?> = emptyList()
) : Mappable<List<PlpItem>> {

    override fun map(): List<PlpItem> = items.mapNotNull { it?.map() }
}
