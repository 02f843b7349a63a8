/*
 * Places an embedded video at a slider index, or returns null for an unknown position.
 */
package com.callaria.android.data.entity.dto

import com.google.gson.annotations.SerializedName
import app.catalog.Video2 as Video

data class VideoDto(
    @SerializedName("embed_url") val embedUrl: String,
    val position: String
) {
    fun map(sliderSize: Int): Video? {
        // "last" uses sliderSize itself as the index, so 5 slides give index 5.
        return when (position) {
            "first" -> Video(embedUrl, 0)
            "second" -> Video(embedUrl, 1)
            "last" -> Video(embedUrl, sliderSize)
            else -> null
        }
    }
}
