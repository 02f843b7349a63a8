/*
 * Converts one tab of a top promotional bar into the domain TopPromotionalBarTab, translating its
 * title, short title and badge with an optional translator. The tab is built only when onTap
 * events, both translated titles and the tracking name are all present; otherwise map gives null.
 */
package de.draveria.android.data.entity.dto.campaign

import text.translate

import de.draveria.domain.entities.OnTapAction
import de.draveria.domain.entities.campaign.TopPromotionalBarTab
import de.draveria.shared.data.entity.dto.EventsDto

import translation.AppTranslator

data class TopPromotionalBarTabDto(
    val title: String?,
    val shortTitle: String?,
    val trackingName: String?,
    val events: EventsDto?,
    val badge: BadgeDto?,
) {

    fun map(appTranslator: AppTranslator?): TopPromotionalBarTab? {
        // Actions that OnTapAction.mapAction cannot map are skipped, so an empty onTap list still
        // yields a tab with no actions.
        events?.onTap?.let { onTapEvents ->
            val actions = onTapEvents
                .mapNotNull { OnTapAction.mapAction(it.action, it.params?.url) }
            title?.translate(appTranslator)?.let { translatedTitle ->
                shortTitle?.translate(appTranslator)?.let { translatedShortTitle ->
                    val trackingName = trackingName ?: return null
                    val badge = badge?.map(appTranslator)
                    return TopPromotionalBarTab(
                        title = translatedTitle,
                        shortTitle = translatedShortTitle,
                        trackingName = trackingName,
                        actions = actions,
                        badge = badge
                    )
                }
            }
        }

        return null
    }
}
