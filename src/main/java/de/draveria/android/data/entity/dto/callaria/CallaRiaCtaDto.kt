package de.draveria.android.data.entity.dto.callaria

import de.draveria.android.data.entity.dto.product.LinkDto

/**
 * When links is null, CallaRiaContentDto.map yields no content.
 */
data class CallaRiaCtaDto(
    val label: String?,
    val links: List<LinkDto>?
)
