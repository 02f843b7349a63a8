/*
 * Converts a styled text into a domain CiText after passing its text through the optional
 * translator.
 */
package de.draveria.android.data.entity.dto.campaign.ci

import de.draveria.domain.entities.campaign.ci.CiText
import text.translate
import translation.AppTranslator

class CiTextDto(val text: String?,
                val fontFamily: String?,
                val fontColor: String?) {
    fun map(appTranslator: AppTranslator? = null) =
            text.translate(appTranslator)?.let {
                CiText(
                        it,
                        fontColor,
                        fontFamily
                )
            }
}
