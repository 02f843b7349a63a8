/*
 * Holds the three optional, mutable images a campaign may carry.
 */
package de.draveria.domain.entities.campaign

import de.draveria.domain.entities.Image

data class CampaignImages(
    var banner: Image?,
    var editorialBanner: Image?,
    var navigation: Image?,
)
