/*
 * Holds one fixed sample each of button, link button and label content, built directly in domain
 * form without going through the DTO mappers.
 */
package de.draveria.shared.data.entity.sdui

import de.draveria.shared.domain.sdui.Action
import de.draveria.shared.domain.sdui.ButtonStyle
import de.draveria.shared.domain.sdui.ColorStyle
import de.draveria.shared.domain.sdui.LabelStyle
import de.draveria.shared.domain.sdui.LinkButtonStyle
import sduicontent.ButtonContent
import sduicontent.LabelContent
import sduicontent.LinkButtonContent

object SduiTestData {
    /**
     * SECONDARY and two deeplink actions differ from the mappers' PRIMARY default and give a list
     * with more than one action.
     */
    val button = ButtonContent(
        title = "button title",
        style = ButtonStyle.SECONDARY,
        actions = listOf(
            Action.NavigateToDeeplink("action url"),
            Action.NavigateToDeeplink("action url2"),
        ),
    )

    val linkButton = LinkButtonContent(
        title = "link button title",
        style = LinkButtonStyle.SECONDARY,
        actions = listOf(
            Action.NavigateToDeeplink("action url"),
            Action.NavigateToDeeplink("action url2"),
        ),
    )

    /**
     * Style and color differ from LabelDto's BODY01 and CHARCOAL fallbacks.
     */
    val label = LabelContent(
        text = "label text",
        style = LabelStyle.CAPTION01,
        color = ColorStyle.SHADE_WHITE,
    )
}
