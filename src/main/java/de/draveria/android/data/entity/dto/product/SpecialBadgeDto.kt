/*
 * Maps a badge payload to the domain SpecialBadge, translating its text.
 */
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
     * Gives null when the translated text or the color is missing; backgroundColor is optional.
     */
    fun map(appTranslator: AppTranslator? = null): SpecialBadge? {
        return SpecialBadge(
            text = text.translate(appTranslator) ?: return null,
            color = color ?: return null,
            backgroundColor = backgroundColor
        )
    }
}
