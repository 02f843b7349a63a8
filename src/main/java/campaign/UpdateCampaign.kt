/*
 * Replaces the campaign and the tracked name, and decides whether the header refreshes.
 */
package campaign

import de.draveria.domain.entities.campaign.Campaign

data class UpdateCampaign(
    val campaign: Campaign,
    val refreshHeader: Boolean,
    val skipRefreshProducts: Boolean
) : CampaignAction()
