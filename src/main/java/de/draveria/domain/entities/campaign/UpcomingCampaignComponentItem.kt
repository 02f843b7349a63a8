/*
 * Sealed hierarchy of campaign components, so a `when` over it is exhaustive; one variant exists.
 */
package de.draveria.domain.entities.campaign

sealed interface UpcomingCampaignComponentItem {

    data class TopPromotionalBar(
        val backgroundColor: String,
        val topPromotionalBar: List<TopPromotionalBarTab>
    ) : UpcomingCampaignComponentItem

}
