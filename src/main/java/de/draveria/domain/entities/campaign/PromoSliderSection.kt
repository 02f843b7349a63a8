/*
 * App start section holding a titled list of promo slider items; it counts as empty exactly when
 * that list is empty, whatever the title.
 */
package de.draveria.domain.entities.campaign

import app.startmessage2.AppStartSection

data class PromoSliderSection(
    override val id: String,
    val title: String,
    val items: List<PromoSliderItem>
) : AppStartSection(id) {
    override fun isEmpty(): Boolean =
        items.isEmpty()
}
