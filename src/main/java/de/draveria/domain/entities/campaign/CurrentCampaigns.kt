/*
 * Bundles current campaigns, summary counts, banners, theme day, server time and components; every
 * field has a default, so it can be built without arguments.
 */
package de.draveria.domain.entities.campaign

import de.draveria.domain.entities.ThemeDay

data class CurrentCampaigns(
    val current: List<Campaign> = emptyList(),
    val currentCampaignsSummary: CurrentCampaignsSummary? = null,
    val contentfulBanners: ContentfulBanners? = null,
    val themeday: ThemeDay? = null,
    val banner: Banner? = null,
    val controlBanners: ControlledBanners? = null,
    val serverTime: String = "",
    val components: List<CopItem>? = null,
    val showTimeMachine: Boolean = false
)
