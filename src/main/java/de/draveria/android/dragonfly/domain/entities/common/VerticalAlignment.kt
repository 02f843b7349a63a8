/*
 * Enum of three vertical positions that kotlinx.serialization reads and writes under lowercase
 * names such as "middle".
 */
package de.draveria.android.dragonfly.domain.entities.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VerticalAlignment {
    @SerialName("top")
    TOP,

    @SerialName("middle")
    MIDDLE,

    @SerialName("bottom")
    BOTTOM
}
