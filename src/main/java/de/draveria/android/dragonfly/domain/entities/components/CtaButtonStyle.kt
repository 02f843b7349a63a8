/*
 * Visual styles for call-to-action buttons, each serialized under its lowercase name.
 */
package de.draveria.android.dragonfly.domain.entities.components

import kotlinx.serialization.SerialName

enum class CtaButtonStyle {
    @SerialName("primary")
    PRIMARY,

    @SerialName("secondary")
    SECONDARY,

    @SerialName("negative")
    NEGATIVE,
}
