/*
 * An AppStartSection holding one look, a title, CTA text and a deeplink; it counts as empty
 * whenever the title is empty.
 */
package app.catalog

import app.startmessage2.AppStartSection

data class SingleLookPromotionSection(
    override val id: String,
    val deeplink: String,
    val title: String,
    val ctaText: String,
    val look: VeldeNor
) : AppStartSection(id) {
    override fun isEmpty(): Boolean = title.isEmpty()
}
