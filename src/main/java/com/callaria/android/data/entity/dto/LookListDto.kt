/*
 * Maps a look list response into a LookListing and drops components that are null or map to null.
 */
package com.callaria.android.data.entity.dto

import app.catalog.LookListing
import com.callaria.android.data.entity.Mappable

data class LookListDto(
    val components: List<LookListItemDto?>,
    val pagination: PaginationDto?,
) : Mappable<LookListing> {
    /**
     * Missing pagination, or a next page link whose rel is not self, gives an empty href.
     */
    override fun map() =
        LookListing(
            components.mapNotNull { it?.map() },
            pagination?.nextPage?.takeIf { it.rel == "self" }?.href.orEmpty()
        )
}
