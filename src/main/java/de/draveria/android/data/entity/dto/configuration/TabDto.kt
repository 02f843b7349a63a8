package de.draveria.android.data.entity.dto.configuration

import app.config.Link
import app.config.Tab
import text.translate
import de.draveria.android.data.entity.dto.ImageDto
import de.draveria.android.data.entity.dto.product.LinkDto
import de.draveria.shared.domain.config.club.entity.TabType
import translation.AppTranslator

/**
 * @param type Resolved to a [TabType]; if it cannot be resolved, the tab cannot be mapped.
 * @param name You can translate the name by the dynamic key that provided by this attribute.
 *             The name must be provided, otherwise the tab cannot be mapped.
 * @param trackingIdentifier The tracking identifier of this specific instance.
 * @param image Optional image of the tab item; its url is used when present.
 * @param links A Link represents a hyperlink from the current tab to a related resource. It is optional attribute.
 */
data class TabDto(
    val type: String?,
    val name: String?,
    val trackingIdentifier: String?,
    val image: ImageDto?,
    val links: List<LinkDto> = emptyList()
) {
    /**
     * Returns null when the type cannot be resolved or translate yields null for the name. A null
     * trackingIdentifier is passed through and does not block mapping.
     */
    fun map(appTranslator: AppTranslator? = null): Tab? {
        val resolvedType = TabType.find(type) ?: return null
        val resolvedName = translate(name, appTranslator) ?: return null
        val resolvedTrackingIdentifier = trackingIdentifier

        val resolvedLinks = mutableListOf<Link>()
        // A link that cannot be mapped is dropped on its own, so one bad link never drops the
        // whole tab. An empty list stays empty.
        links
            .forEach {
                val link = it.map()
                if (link != null) {
                    resolvedLinks.add(link)
                }
            }

        // Null when the image is absent or maps to null.
        val resolvedImageUrl = image?.map()?.url

        return Tab(
            resolvedType,
            resolvedName,
            resolvedTrackingIdentifier,
            resolvedLinks,
            resolvedImageUrl
        )
    }
}
