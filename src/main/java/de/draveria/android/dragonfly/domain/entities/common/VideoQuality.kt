/*
 * Two video formats, serialized under the lowercase names "hls" and "hd".
 */
package de.draveria.android.dragonfly.domain.entities.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VideoQuality {
    @SerialName("hls")
    HLS,

    @SerialName("hd")
    HD
}
