/*
 * Holds the list of rich content sections, empty when none are given.
 */
package de.draveria.android.data.entity.dto.campaign

data class RichContentDto(
    val sections: List<RichContentItemDto> = listOf(),
)
