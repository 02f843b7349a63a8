/*
 * Maps a parsed background to the domain type: no color gives null, and a null outlined gives
 * false.
 */
package de.draveria.android.data.entity.dto.campaign.ci

import de.draveria.domain.entities.campaign.ci.Background

data class BackgroundDto(val color: String?,
                         val outlined: Boolean? = false) {
    fun map(): Background? {
        return color?.let {
            Background(it, outlined ?: false)
        }
    }
}
