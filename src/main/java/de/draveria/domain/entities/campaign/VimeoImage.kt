/*
 * Immutable image data: a URL, a play-button URL variant, and pixel size.
 */
package de.draveria.domain.entities.campaign

data class VimeoImage(
    val url: String,
    val urlWithPlayButton: String,
    val width: Int,
    val height: Int
)
