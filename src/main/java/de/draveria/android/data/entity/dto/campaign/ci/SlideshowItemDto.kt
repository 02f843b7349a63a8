/*
 * Holds one slideshow entry as read by Gson; the width and height take either the
 * imageWidth/imageHeight or the width/height keys, and is_square fills isSquare.
 */
package de.draveria.android.data.entity.dto.campaign.ci

import com.google.gson.annotations.SerializedName

data class SlideshowItemDto(
    val url: String?,
    @SerializedName(value = "imageWidth", alternate = ["width"])
    val imageWidth: Int,
    @SerializedName(value = "imageHeight", alternate = ["height"])
    val imageHeight: Int,
    val vimeoVideoID: String?,
    @SerializedName("is_square")
    val isSquare: Boolean
)
