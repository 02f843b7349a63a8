/*
 * A CopItem for a theme day banner, holding one Image under its id.
 */
package de.draveria.domain.entities.campaign

import de.draveria.domain.entities.Image

data class ThemeDayBannerCopItem(override val id: String, val image: Image) : CopItem(id)
