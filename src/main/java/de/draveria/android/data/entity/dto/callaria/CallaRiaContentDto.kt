/*
 * Builds CallaRiaContent from a content payload only when its call-to-action has a link whose rel
 * contains "shop"; that link's href becomes ctaLink, and the other fields are copied, with the
 * image mapped.
 */
package de.draveria.android.data.entity.dto.callaria

import com.google.gson.annotations.SerializedName
import de.draveria.android.data.entity.dto.ImageDto
import de.draveria.domain.entities.draveria.now.CallaRiaContent

private const val LINK_REL = "shop"

data class CallaRiaContentDto(
    val title: String?,
    val image: ImageDto?,
    val tooltip: String?,
    @SerializedName("bullet_points")
    val bulletPoints: List<String> = emptyList(),
    val cta: CallaRiaCtaDto?
) {
    /**
     * Returns null when cta is null, when cta.links is null, or when no rel matches. Only the
     * first matching link is used: if its href is null, the result is null even if a later match
     * has an href.
     */
    fun map(): CallaRiaContent? {
        return if (cta == null) return null
        else cta.links?.let {
            val mappedUrl = it.firstOrNull { link -> link.rel?.contains(LINK_REL) == true }?.href
                ?: return null

            CallaRiaContent(
                title = title,
                image = image?.map(),
                tooltip = tooltip,
                bulletPoints = bulletPoints,
                ctaLabel = cta.label,
                ctaLink = mappedUrl
            )
        }
    }
}
