/*
 * Maps a video section to RichContentVideo, tagging the Vimeo video with the RICH_CONTENT source;
 * null content or a null mapped video gives null.
 */
package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.campaign.VimeoVideoSource
import de.draveria.domain.entities.campaign.richcontent.RichContentVideo

data class RichContentVideoDto(
    val content: RichContentVideoContentDto?,
) : RichContentItemDto() {
    override fun map(): RichContentVideo? {
        // The early return lets content smart-cast to non-null below.
        content ?: return null
        val vimeoVideo = content.vimeoVideo?.map(
            source = VimeoVideoSource.RICH_CONTENT,
        ) ?: return null
        return RichContentVideo(vimeoVideo = vimeoVideo)
    }
}
