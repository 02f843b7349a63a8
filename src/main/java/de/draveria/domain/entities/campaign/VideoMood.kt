/*
 * Value type wrapping one string id, compared by value.
 */
package de.draveria.domain.entities.campaign

data class VideoMood(
    val id: String
)
