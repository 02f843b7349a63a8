/*
 * Holds compile-time string identifiers for grid item kinds.
 */
package de.draveria.domain.entities

object GridItemType {
    /**
     * Entries with the ci_ prefix form one group, and only the last two lack it.
     */
    const val CI_IMAGE = "ci_image"
    const val CI_COLLAGE = "ci_collage"
    const val CI_VIDEO_COLLAGE = "ci_video_collage"
    const val CI_VIMEO_VIDEO = "ci_vimeo_video"
    const val CI_IMAGE_AND_TEXT = "ci_image_and_text"
    const val CI_TEXT = "ci_text"
    const val CI_EDITORIAL_TEXT = "ci_editorial_text"
    const val CI_TEXT_ON_IMAGE = "ci_text_on_image"
    const val CI_SLIDE_SHOW = "ci_slide_show"
    const val PRODUCT = "product"
    const val HERO_PRODUCT = "hero_product"
}
