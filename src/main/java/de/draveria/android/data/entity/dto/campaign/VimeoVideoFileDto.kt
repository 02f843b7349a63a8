/*
 * Maps one Vimeo video file entry, which Gson reads with link_secure going into linkSecure, to a
 * VimeoVideoMediaItem.
 */
package de.draveria.android.data.entity.dto.campaign

import com.google.gson.annotations.SerializedName
import de.draveria.domain.entities.campaign.VimeoVideoMediaItem

data class VimeoVideoFileDto(
    val quality: String?,
    val type: String?,
    val width: Int?,
    val height: Int?,
    val link: String?,
    @SerializedName("link_secure") val linkSecure: String?
) {
    fun map(): VimeoVideoMediaItem? {
        // Without both links the file is dropped, while absent quality and type become empty
        // strings and absent sizes become 0.
        return if (!link.isNullOrEmpty() && !linkSecure.isNullOrEmpty()) {
            VimeoVideoMediaItem(
                quality ?: "",
                type ?: "",
                width ?: 0,
                height ?: 0,
                link,
                linkSecure
            )
        } else {
            null
        }
    }
}
