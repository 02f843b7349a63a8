package de.draveria.domain.entities.campaign

import de.draveria.domain.entities.Image

/**
 * Banner entry made of a single image.
 */
data class ThemeDayBannerCopItem(val image: Image) : CopItem()
