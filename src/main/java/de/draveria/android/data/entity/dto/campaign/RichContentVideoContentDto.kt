/*
 * Wraps the Vimeo video of a video section, read from the "vimeo_video" JSON key.
 */
package de.draveria.android.data.entity.dto.campaign

import com.google.gson.annotations.SerializedName

data class RichContentVideoContentDto(
    @SerializedName("vimeo_video") val vimeoVideo: VimeoVideoDto?,
)
