package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.campaign.VideoMood

data class VideoMoodDto(
    val id: String
) {
    /**
     * Only the id is carried over.
     */
    fun map(): VideoMood = VideoMood(
        id = id
    )
}
