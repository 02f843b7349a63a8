/*
 * Tap action decoded when JSON "action" equals "OpenDetailsOverlay", carrying a content string and
 * its images.
 */
package de.draveria.android.dragonfly.domain.entities.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
@SerialName(value = "OpenDetailsOverlay")
data class OpenDetailsOverlay(
    val content: String,
    val images: List<AppImage>
) : OnTap()
