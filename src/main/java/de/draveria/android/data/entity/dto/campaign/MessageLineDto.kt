package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.MessageLine
import text.translate
import translation.AppTranslator

/**
 * A message line of a campaign or product. Unknown or missing type and style codes fall back to
 * the first of each (as MessageLine's own lookups do); the text is translated.
 */
data class MessageLineDto(
    val type: Int?,
    val text: String?,
    val style: Int?,
    val styleColor: String?
) {
    fun map(appTranslator: AppTranslator? = null): MessageLine {
        return MessageLine(
            type = MessageLine.Type.from(type ?: 0),
            text = text.translate(appTranslator),
            style = MessageLine.Style.from(style ?: 0),
            styleColor = styleColor
        )
    }
}
