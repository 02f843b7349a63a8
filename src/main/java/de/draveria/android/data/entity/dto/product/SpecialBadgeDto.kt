package de.draveria.android.data.entity.dto.product

import de.draveria.domain.entities.product.SpecialBadge
import text.translate
import translation.AppTranslator

data class SpecialBadgeDto(
    val text: String?,
    val color: String?,
    val backgroundColor: String?
) {
    /**
     * Returns null when the translated text or the text color is absent. Only the background color
     * may be null.
     */
    fun map(appTranslator: AppTranslator? = null): SpecialBadge? =
        SpecialBadge(
            labelText = text.translate(appTranslator) ?: return null,
            labelTextColor = color ?: return null,
            labelColor = backgroundColor
        )
}
