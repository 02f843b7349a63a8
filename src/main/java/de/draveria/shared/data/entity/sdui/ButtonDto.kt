/*
 * Turns a raw button into ButtonContent, or null when it has no title or no usable tap action; a
 * missing style becomes PRIMARY.
 */
package de.draveria.shared.data.entity.sdui

import de.draveria.shared.data.entity.dto.EventsDto
import de.draveria.shared.domain.sdui.Action
import de.draveria.shared.domain.sdui.ButtonStyle
import sduicontent.ButtonContent

data class ButtonDto(
    val title: String?,
    val style: String?,
    val events: EventsDto?,
) : ContentItemDto() {
    override fun map(): ButtonContent? {
        val t = title ?: return null
        // Events for which Action.create returns null are skipped, and a null events or onTap
        // becomes an empty list.
        val actions = events?.onTap?.mapNotNull { event ->
            Action.create(event.action, event.params?.url)
        }.orEmpty()
        // So a button whose every tap event is rejected yields null.
        if (actions.isEmpty()) return null

        val buttonStyle = style?.let { ButtonStyle.fromValue(it) } ?: ButtonStyle.PRIMARY
        return ButtonContent(
            title = t,
            style = buttonStyle,
            actions = actions,
        )
    }
}
