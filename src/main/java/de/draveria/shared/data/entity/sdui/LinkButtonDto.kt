/*
 * Mirrors ButtonDto but yields LinkButtonContent, null without a title or without at least one
 * action, and LinkButtonStyle.PRIMARY when the style is absent.
 */
package de.draveria.shared.data.entity.sdui

import de.draveria.shared.data.entity.dto.EventsDto
import de.draveria.shared.domain.sdui.Action
import de.draveria.shared.domain.sdui.LinkButtonStyle
import sduicontent.LinkButtonContent

data class LinkButtonDto(
    val title: String?,
    val style: String?,
    val events: EventsDto?,
) : ContentItemDto() {
    override fun map(): LinkButtonContent? {
        val t = title ?: return null
        // Events where Action.create gives null are dropped; missing events or onTap lists become
        // empty.
        val actions = events?.onTap?.mapNotNull { event ->
            Action.create(event.action, event.params?.url)
        }.orEmpty()
        if (actions.isEmpty()) return null

        return LinkButtonContent(
            title = t,
            style = style?.let { LinkButtonStyle.fromValue(it) } ?: LinkButtonStyle.PRIMARY,
            actions = actions,
        )
    }
}
