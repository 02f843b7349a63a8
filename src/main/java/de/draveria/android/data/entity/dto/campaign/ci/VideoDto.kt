/*
 * Holds a video flag that Gson reads from the is_square key.
 */
package de.draveria.android.data.entity.dto.campaign.ci

import com.google.gson.annotations.SerializedName

data class VideoDto(
    @SerializedName("is_square")
    val isSquare: Boolean
)
