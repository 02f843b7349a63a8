/*
 * One playable rendition with quality, type, pixel size, and plain and secure links.
 */
package de.draveria.domain.entities.campaign

data class VimeoVideoMediaItem(
    val quality: String,
    val type: String,
    val width: Int,
    val height: Int,
    val link: String,
    val linkSecure: String
)
