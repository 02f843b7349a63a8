/*
 * Maps a sustainability title and text into a SustainabilityInfo only when both pass
 * hasNonEmptyString, otherwise null.
 */
package com.callaria.android.data.entity.dto

import app.catalog.SustainabilityInfo
import app.core.mvi.hasNonEmptyString

data class SustainabilityInfoDto(
    val text: String?,
    val title: String?
) {
    fun map(): SustainabilityInfo? {
        return SustainabilityInfo(
            title = title?.takeIf { it.hasNonEmptyString() } ?: return null,
            text = text?.takeIf { it.hasNonEmptyString() } ?: return null
        )
    }
}
