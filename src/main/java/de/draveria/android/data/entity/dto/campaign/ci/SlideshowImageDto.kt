/*
 * Describes one slideshow image by its URL and dimensions.
 */
package de.draveria.android.data.entity.dto.campaign.ci

import com.google.gson.annotations.SerializedName

data class SlideshowImageDto(
    val url: String?,
    @SerializedName(value = "imageWidth", alternate = ["width"])
    val imageWidth: Int,
    @SerializedName(value = "imageHeight", alternate = ["height"])
    val imageHeight: Int
)
