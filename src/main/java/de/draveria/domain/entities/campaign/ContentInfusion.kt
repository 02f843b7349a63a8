/*
 * Holds one grid content block of texts, images, colours, video and a link. Its helpers tell
 * whether the image is right-aligned and return a copy whose headline may be cut to MAX_CHARS.
 */
package de.draveria.domain.entities.campaign

import de.draveria.domain.entities.Image
import de.draveria.domain.entities.campaign.ci.Background
import de.draveria.domain.entities.campaign.ci.CiText
import de.draveria.domain.entities.campaign.ci.Deeplink

data class ContentInfusion(
    val background: Background?,
    val backgroundColor: String?,
    val headline: CiText?,
    val subheader: CiText?,
    val body: CiText?,
    val image: Image?,
    val slideshowImages: List<Image> = emptyList(),
    val desktopImage: Image?,
    val dividerColor: String?,
    val isImageCircular: Boolean,
    val imageAlignment: String?,
    val additionalText: CiText?,
    val deeplink: Deeplink?,
    val testimonial: Boolean,
    val vimeoVideo: VimeoVideo?,
    val isVideoSquare: Boolean
) : GridContent {
    /**
     * Matches only the exact string "right"; a null or any other value counts as not
     * right-aligned.
     */
    fun isRightAligned() = imageAlignment == ALIGNMENT_RIGHT

    // The headline is shortened only for non-testimonials that have a body text
    fun withLimitedHeadline(): ContentInfusion {
        // A null headline or null text stays null; for example, a 150-character text keeps only
        // its first 120 characters.
        val maxHeadline = headline?.copy(
            text = headline.text?.take(MAX_CHARS)
        )
        val limitedHeadline = if (!testimonial && !body?.text.isNullOrBlank()) {
            maxHeadline
        } else {
            null
        }
        return copy(
            headline = limitedHeadline ?: this.headline
        )
    }
}
