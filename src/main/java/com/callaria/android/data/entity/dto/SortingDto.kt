/*
 * Maps a sorting option DTO into a Sorting.
 */
package com.callaria.android.data.entity.dto

import app.catalog.Sorting
import com.callaria.android.data.entity.Mappable

data class SortingDto(
    private val name: String?,
    private val displayName: String?,
    private val order: String?
) : Mappable<Sorting> {
    /**
     * Each elvis return stops construction, so one missing field drops the whole option.
     */
    override fun map(): Sorting? {
        return Sorting(
            name = name ?: return null,
            displayName = displayName ?: return null,
            order = order ?: return null
        )
    }
}
