/*
 * Turns a raw upcoming-campaign component into a domain item, choosing the variant by its type
 * string; an unknown type gives null.
 */
package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.campaign.UpcomingCampaignComponentItem

import app.core.mvi.hasElements

import translation.AppTranslator

data class UpcomingCampaignComponentDto(
    val type: String,
    val content: UpcomingCampaignContentDto?
) {

    fun map(appTranslator: AppTranslator?): UpcomingCampaignComponentItem? {
        // TOP_PROMOTIONAL_BAR is the only enum value, so it and the null branch cover every case.
        return when (UpcomingCampaignComponentType.from(type)) {
            null -> null
            UpcomingCampaignComponentType.TOP_PROMOTIONAL_BAR -> {
                // A bar is only built from more than one tab
                val topPromotionalBarItems = content
                    ?.topPromotionalBar
                    ?.takeIf { it.hasElements && it.size > 1 }
                // Checking content again lets the compiler smart-cast it to non-null in the else
                // branch.
                if (topPromotionalBarItems == null || content == null) {
                    null
                } else {
                    val backgroundColor = content.backgroundColor.orEmpty()
                    // The more-than-one check counts raw tabs before mapping; tabs whose map
                    // returns null are dropped afterwards.
                    val tabs = topPromotionalBarItems.mapNotNull { it.map(appTranslator) }

                    return UpcomingCampaignComponentItem.TopPromotionalBar(backgroundColor, tabs)
                }
            }
        }
    }
}
