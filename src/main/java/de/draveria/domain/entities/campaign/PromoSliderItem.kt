/*
 * Describes one promo slider entry, whose image and texts lead to a single link string and which
 * carries its own tracking name.
 */
package de.draveria.domain.entities.campaign

import de.draveria.domain.entities.Image

data class PromoSliderItem(
    val id: String,
    val title: String,
    val trackingName: String,
    val ctaText: String,
    val image: Image,
    val link: String
)
