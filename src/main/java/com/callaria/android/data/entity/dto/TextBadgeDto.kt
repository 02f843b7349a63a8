/*
 * Maps a badge DTO into a TextBadge; Gson reads badgeType from the badge_type key.
 */
package com.callaria.android.data.entity.dto

import com.callaria.android.domain.entity.TextBadge
import com.google.gson.annotations.SerializedName
import app.core.mvi.hasNonEmptyString

data class TextBadgeDto(
    val text: String?,
    val color: String?,
    val background: String?,
    @SerializedName("badge_type") val badgeType: String?
) {
    /**
     * Only text that fails hasNonEmptyString rejects the badge; color and background may stay
     * null.
     */
    fun map(): TextBadge? {
        return TextBadge(
            text = text.takeIf { it.hasNonEmptyString() } ?: return null,
            color = color,
            background = background,
            badgeType = TextBadge.BadgeType.fromValue(badgeType)
        )
    }
}
