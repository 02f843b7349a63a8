/*
 * Replaces the list of campaigns and the current position together in one step.
 */
package campaign

import de.draveria.domain.entities.campaign.Campaign

data class UpdateCurrentCampaigns(
    val currentCampaigns: List<Campaign>,
    val currentCampaignPosition: Int
) : CampaignAction()
