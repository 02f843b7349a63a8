/*
 * Closed set of four origins a video can be tagged with.
 */
package de.draveria.domain.entities.campaign

enum class VimeoVideoSource {
    MOOD, RICH_CONTENT, CI_VIDEO_COLLAGE, CI_VIMEO_VIDEO
}
