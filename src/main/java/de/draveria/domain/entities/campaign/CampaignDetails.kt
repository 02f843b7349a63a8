/*
 * Carries one page of campaign grid items with a theme day, an optional banner, optional sharing
 * options and an optional nextPage value.
 */
package de.draveria.domain.entities.campaign

import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner

import de.draveria.domain.entities.ThemeDay

data class CampaignDetails(
    val products: List<GridItem>,
    val themeDay: ThemeDay,
    val headerBarBanner: HeaderBarBanner?,
    val sharingOptions: SharingOptions?,
    val nextPage: String?
)
