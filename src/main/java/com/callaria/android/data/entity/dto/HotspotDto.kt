package com.callaria.android.data.entity.dto

import app.catalog.Hotspot
import com.callaria.android.data.entity.Mappable

data class HotspotDto(
    val x: Float,
    val y: Float,
    val isAlternative: Boolean,
) : Mappable<Hotspot> {
    /**
     * Example: x = 25, y = 80 gives Hotspot(0.25, 0.8).
     */
    override fun map(): Hotspot {
        // Coordinates arrive as percentages and are mapped to fractions
        return Hotspot(
            x / 100,
            y / 100,
            isAlternative
        )
    }
}
