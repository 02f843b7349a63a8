/*
 * Turns an image and its linked hotspot areas into one rich content item; the hotspot list may be
 * empty.
 */
package de.draveria.domain.entities.campaign.richcontent

import de.draveria.domain.entities.Image

data class RichContentImage (
        val image : Image,
        val hotspots : List<Hotspot>
) : RichContentItem()
