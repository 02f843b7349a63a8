/*
 * Builds the domain VimeoVideo for a given VimeoVideoSource from a Vimeo video response. map picks
 * one file for the source and converts it through VimeoVideoFileDto.map. It then works out width
 * over height and builds a thumbnail, either from the picture sizes or from the picture base link
 * plus the tallest file's size. A missing file, link or thumbnail yields null rather than a
 * partial video.
 */
package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.campaign.VimeoImage
import de.draveria.domain.entities.campaign.VimeoVideo
import de.draveria.domain.entities.campaign.VimeoVideoMediaItem
import de.draveria.domain.entities.campaign.VimeoVideoSource

private const val VIDEO_QUALITY_HD = "hd"
private const val VIDEO_QUALITY_HLS = "hls"
private const val VIDEO_DIMENSION_540 = 540
private const val DEFAULT_ASPECT_RATIO = 16f / 9f

data class VimeoVideoDto(
    val duration: Int?,
    val files: List<VimeoVideoFileDto>?,
    val pictures: VimeoPicturesDto?
) {

    /**
     * Collage sources take the smallest file at least 540 high, and the others take the hls entry.
     * If that first choice is absent, the hd file is used, and the result is null when neither
     * exists.
     */
    private fun findVideoFileForVideoSource(source: VimeoVideoSource): VimeoVideoFileDto? =
        when (source) {
            VimeoVideoSource.MOOD, VimeoVideoSource.RICH_CONTENT, VimeoVideoSource.CI_VIMEO_VIDEO ->
                getVideoFileForGivenQuality(VIDEO_QUALITY_HLS)
            VimeoVideoSource.CI_VIDEO_COLLAGE -> getVideoFileForGivenMinimumHeight(VIDEO_DIMENSION_540)
        } ?: getVideoFileForGivenQuality(VIDEO_QUALITY_HD)

    /**
     * Sorting ascending makes the first match the smallest adequate file, and a missing height
     * counts as 0. For heights 360, 720 and 1080 with a minimum of 540, this returns the 720 file.
     */
    private fun getVideoFileForGivenMinimumHeight(height: Int): VimeoVideoFileDto? =
        files?.sortedBy { it.height }?.firstOrNull { (it.height ?: 0) >= height }

    private fun getVideoFileForGivenQuality(quality: String): VimeoVideoFileDto? =
        files?.firstOrNull { it.quality == quality }

    /**
     * A zero width or height means the size is unknown, so the tallest file supplies it instead.
     * If that file also lacks links or size, 16:9 is used. A 1080x1920 file gives 0.5625.
     */
    private fun calculateAspectRatio(videoItem: VimeoVideoMediaItem): Float {
        var item = videoItem.takeUnless { it.width == 0 || it.height == 0 }
        if (item == null) {
            item = files?.maxByOrNull { it.height ?: 0 }?.map()
                ?.takeUnless { it.width == 0 || it.height == 0 } ?: return DEFAULT_ASPECT_RATIO
        }
        return item.width.toFloat() / item.height.toFloat()
    }

    fun map(source: VimeoVideoSource, isSquareVideo: Boolean = false): VimeoVideo? {
        val videoItem = findVideoFileForVideoSource(source)?.map() ?: return null
        val aspectRatio = calculateAspectRatio(videoItem)
        // Square videos count as portrait here, and a missing thumbnail discards the whole video.
        val videoImage = createVimeoImage(source, isSquareVideo, aspectRatio <= 1) ?: return null
        return VimeoVideo(duration ?: 0, videoItem, videoImage, source, aspectRatio)
    }

    private fun createVimeoImage(
        source: VimeoVideoSource,
        isSquareVideo: Boolean,
        isPortraitVideo: Boolean = false
    ): VimeoImage? {
        // Square or portrait CI videos get a thumbnail sized to the tallest video file
        if (source == VimeoVideoSource.CI_VIMEO_VIDEO && (isSquareVideo || isPortraitVideo)) {
            val baseLink = pictures?.baseLink
            return when {
                baseLink.isNullOrBlank() -> null
                else -> {
                    val videoDimensions = files
                        ?.filter { it.width != null && it.height != null }
                        ?.maxByOrNull { it.height ?: 0 }
                        ?.run { width!! to height!! }

                    if (videoDimensions != null) {
                        // For a 1080x1920 file, both links become the base link followed by
                        // _1080x1920.
                        val dimension = "${videoDimensions.first}x${videoDimensions.second}"
                        VimeoImage(
                            url = "${baseLink}_$dimension",
                            urlWithPlayButton = "${baseLink}_$dimension",
                            width = videoDimensions.first,
                            height = videoDimensions.second
                        )
                    } else {
                        null
                    }
                }
            }
        } else {
            // Other cases use the picture size with the greatest imageHeight, or null when
            // pictures or sizes are missing.
            return pictures?.sizes?.maxByOrNull { it.imageHeight }?.map()
        }
    }
}
