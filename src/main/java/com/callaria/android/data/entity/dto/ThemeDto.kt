/*
 * Maps backgroundColor and overlay into a Theme.
 */
package com.callaria.android.data.entity.dto

import app.catalog.Theme
import com.callaria.android.data.entity.Mappable

data class ThemeDto(
    val backgroundColor: String?,
    val overlay: String?
) : Mappable<Theme> {
    override fun map(): Theme? {
        // The result is null only when both are absent; if one is present, the other stays null.
        if (backgroundColor == null && overlay == null) return null

        return Theme(
            backgroundColor = backgroundColor,
            overlay = overlay
        )
    }
}
