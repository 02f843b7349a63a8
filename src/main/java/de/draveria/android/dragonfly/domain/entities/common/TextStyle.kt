/*
 * Lists text styles that serialize under their lowercase names, so a decoded string such as
 * headline02 maps to HEADLINE02.
 */
package de.draveria.android.dragonfly.domain.entities.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TextStyle {
    @SerialName("headline01") HEADLINE01,
    @SerialName("headline02") HEADLINE02,
    @SerialName("headline03") HEADLINE03,
    @SerialName("display01")  DISPLAY01,
    @SerialName("display02")  DISPLAY02,
    @SerialName("subtitle01") SUBTITLE01
}
