package de.draveria.domain.entities.draveria.now

import de.draveria.domain.entities.Image

/**
 * Content of the CallaRia switch screen, as CallaRiaContentDto.map builds it.
 */
data class CallaRiaContent(
    val title: String?,
    val image: Image?,
    val tooltip: String?,
    val bulletPoints: List<String>,
    val ctaLabel: String?,
    val ctaLink: String?
)
