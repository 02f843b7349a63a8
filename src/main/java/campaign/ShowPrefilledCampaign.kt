/*
 * Supplies a campaign and optional header banner, sets the theme day from the campaign, and forces
 * the header refresh flag on.
 */
package campaign

import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner
import de.draveria.domain.entities.campaign.Campaign

data class ShowPrefilledCampaign(
    val campaign: Campaign,
    val headerBarBanner: HeaderBarBanner?
) : CampaignAction()
