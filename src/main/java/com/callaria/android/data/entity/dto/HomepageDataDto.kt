/*
 * Maps the homepage response list to HomeItems.
 */
package com.callaria.android.data.entity.dto

import app.catalog.HomeItem
import com.callaria.android.data.entity.Mappable
import com.google.gson.annotations.SerializedName

data class HomepageDataDto(
    @field:SerializedName("home_items") val homeItems: List<HomeItemDto?>,
) : Mappable<List<HomeItem>> {
    override fun map(): List<HomeItem> {
        // Null entries and unmappable items are dropped but still count, so [A, null, B] gives ids
        // "0" and "2".
        return homeItems.mapIndexedNotNull { index, homeItemDto -> homeItemDto?.map(index) }
    }
}
