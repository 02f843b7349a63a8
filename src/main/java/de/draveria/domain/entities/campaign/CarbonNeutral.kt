/*
 * Carries the title, link, tracking name and image of a carbon-neutral entry.
 */
package de.draveria.domain.entities.campaign

import de.draveria.domain.entities.Image

data class CarbonNeutral(
    val title: String,
    val url: String,
    val trackingName: String,
    val image: Image
)
