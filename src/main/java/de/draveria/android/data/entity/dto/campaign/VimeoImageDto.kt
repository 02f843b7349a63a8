/*
 * Holds one parsed image size, accepting either imageWidth/imageHeight or width/height keys, and
 * converts it to a domain VimeoImage.
 */
package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.campaign.VimeoImage

import com.google.gson.annotations.SerializedName

data class VimeoImageDto(
    @SerializedName("link")
    val url: String?,
    @SerializedName("link_with_play_button")
    val urlWithPlayButton: String?,
    @SerializedName(value = "imageWidth", alternate = ["width"])
    val imageWidth: Int,
    @SerializedName(value = "imageHeight", alternate = ["height"])
    val imageHeight: Int
) {

    fun imageRatio(): Float? {
        // A zero side gives null instead of an infinite or NaN ratio; for example, 1920 by 1080
        // gives about 1.78.
        if (imageWidth == 0 || imageHeight == 0) {
            return null
        }
        return imageWidth.toFloat() / imageHeight.toFloat()
    }

    fun map(): VimeoImage? {
        // Both links must be non-empty or map returns null; width and height are passed through
        // unchecked.
        url.takeUnless { it.isNullOrEmpty() }
            ?.let {
                return VimeoImage(
                    url = it,
                    urlWithPlayButton = urlWithPlayButton.takeUnless { url -> url.isNullOrEmpty() }
                        ?: return null,
                    width = imageWidth,
                    height = imageHeight
                )
            }
        return null
    }
}
