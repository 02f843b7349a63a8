/*
 * Action that carries campaigns, a position and an optional header bar banner for a prefilled
 * display.
 */
package de.draveria.domain.campaign

import de.draveria.domain.entities.campaign.Campaign
import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner

data class ShowPrefilledCampaign(
    val position: Int,
    val campaigns: List<Campaign>,
    val headerBarBanner: HeaderBarBanner?,
) : CampaignDetailsAction()
