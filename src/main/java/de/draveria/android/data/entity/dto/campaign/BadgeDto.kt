/*
 * Maps a badge payload to a domain Badge, or to null unless text is present and translates.
 */
package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.campaign.Badge
import text.translate
import translation.AppTranslator

data class BadgeDto(val text: String?, val color: String?) {
    fun map(appTranslator: AppTranslator?): Badge? {
        if (text != null) {
            val translatedText = text.translate(appTranslator)
            if (translatedText != null) {
                // A null color makes map return null.
                return Badge(color ?: return null, translatedText)
            }
        }
        return null
    }
}
