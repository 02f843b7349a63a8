/*
 * Serializable video entry pairing a URL with its quality, usable as a PdpGalleryItem.
 */
package de.draveria.android.dragonfly.domain.entities.common

import de.draveria.android.dragonfly.domain.entities.product.PdpGalleryItem
import kotlinx.serialization.Serializable

@Serializable
data class Video(
    val url: String,
    val quality: VideoQuality
) : PdpGalleryItem
