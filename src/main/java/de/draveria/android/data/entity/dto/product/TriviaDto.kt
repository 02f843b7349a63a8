/*
 * Maps a trivia payload to the domain Trivia, translating its text.
 */
package de.draveria.android.data.entity.dto.product

import de.draveria.domain.entities.product.Trivia
import text.translate
import translation.AppTranslator

data class TriviaDto(
    val text: String?,
    val type: String?
) {
    /**
     * Gives null if the translated text or the type is missing.
     */
    fun map(appTranslator: AppTranslator? = null): Trivia? {
        return Trivia(
            text = text.translate(appTranslator) ?: return null,
            type = type ?: return null
        )
    }
}
