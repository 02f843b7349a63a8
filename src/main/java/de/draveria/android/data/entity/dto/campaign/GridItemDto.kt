package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.campaign.GridItem
import translation.AppTranslator

/**
 * One cell of a campaign's product grid: its place and size in the grid and its content, which
 * the content's own DTO maps by the content type. Without content, or when the content does not
 * map, the cell is dropped.
 */
data class GridItemDto(
    val contentIndexRow: Int?,
    val contentIndexColumn: Int?,
    val contentWidth: Int?,
    val contentHeight: Int?,
    val contentType: String?,
    val content: GridContentDto<*>?
) {
    fun map(appTranslator: AppTranslator? = null): GridItem? {
        val type = contentType ?: return null
        return GridItem(
            contentIndexRow = contentIndexRow ?: 0,
            contentIndexColumn = contentIndexColumn ?: 0,
            contentWidth = contentWidth ?: 1,
            contentHeight = contentHeight ?: 1,
            contentType = type,
            content = content?.mapGridContent(type, appTranslator) ?: return null
        )
    }
}
