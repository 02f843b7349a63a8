/*
 * Promotional bar section with a background color string and a list of tabs; it is empty exactly
 * when there are no tabs.
 */
package de.draveria.domain.entities.campaign

import app.startmessage2.AppStartSection

data class TopPromotionalBarSection(
    override val id: String,
    val backgroundColor: String,
    val tabs: List<TopPromotionalBarTab>
) : AppStartSection(id) {
    override fun isEmpty(): Boolean =
        tabs.isEmpty()
}
