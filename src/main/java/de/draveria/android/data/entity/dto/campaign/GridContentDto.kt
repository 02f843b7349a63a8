/*
 * Contract for DTOs that map to a GridContent subtype by type string, or null.
 */
package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.campaign.GridContent
import translation.AppTranslator

interface GridContentDto<T: GridContent> {
    fun mapGridContent(type: String, appTranslator: AppTranslator? = null): T?
}
