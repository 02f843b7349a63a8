/*
 * Builds the bottom navigation list from the parsed components, keeping at most five.
 */
package com.callaria.android.data.entity.dto

import app.bottomnav.BottomNavComponent
import com.callaria.android.data.entity.Mappable

private const val MAX_BOTTOM_NAV_ITEMS_COUNT = 5

data class BottomNavDto(
    val components: List<BottomNavComponentDto>
) : Mappable<List<BottomNavComponent>> {
    /**
     * Entries that map to null are dropped before the cap, so seven entries with two invalid still
     * give five.
     */
    override fun map(): List<BottomNavComponent> =
        components.mapNotNull(BottomNavComponentDto::map)
            .take(MAX_BOTTOM_NAV_ITEMS_COUNT)
}
