/*
 * Holds campaigns, an optional header banner and components; every field defaults, so WelmeLin()
 * is an empty instance.
 */
package de.draveria.domain.entities.campaign

import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner

data class WelmeLin(
    val campaigns: List<Campaign> = emptyList(),
    val headerBarBanner: HeaderBarBanner? = null,
    val components: Collection<UpcomingCampaignComponentItem> = emptyList()
)
