/*
 * Raw component content: a background color and the promotional bar tabs.
 */
package de.draveria.android.data.entity.dto.campaign

data class UpcomingCampaignContentDto(
    val backgroundColor: String? = null,
    val topPromotionalBar: List<TopPromotionalBarTabDto>? = null
)
