/*
 * Maps a raw label into LabelContent, returning null only when the text is missing.
 */
package de.draveria.shared.data.entity.sdui

import de.draveria.shared.domain.sdui.ColorStyle
import de.draveria.shared.domain.sdui.LabelStyle
import sduicontent.LabelContent

data class LabelDto(
    val text: String?,
    val style: String?,
    val color: String?,
) : ContentItemDto() {
    override fun map(): LabelContent? {
        val t = text ?: return null
        // A present style or color is resolved by fromValue; when absent they fall back to BODY01
        // and CHARCOAL.
        return LabelContent(
            text = t,
            style = style?.let { LabelStyle.fromValue(it) } ?: LabelStyle.BODY01,
            color = color?.let { ColorStyle.fromValue(it) } ?: ColorStyle.CHARCOAL,
        )
    }
}
