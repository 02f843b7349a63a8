/*
 * Bundles a video's playable item, preview image, source and aspect ratio.
 */
package de.draveria.domain.entities.campaign

data class VimeoVideo(
    val duration: Int,
    val videoMediaItem: VimeoVideoMediaItem,
    val image: VimeoImage,
    val source: VimeoVideoSource,
    val aspectRatio: Float
) {

    /**
     * A square video (ratio 1.0) counts as portrait; 1.78 does not.
     */
    fun isPortraitVideo() = aspectRatio <= 1
}
