/*
 * Action that carries the list of current campaigns for campaign details.
 */
package de.draveria.domain.campaign

import de.draveria.domain.entities.campaign.Campaign

data class UpdateCurrentCampaigns(val currentCampaigns: List<Campaign>) : CampaignDetailsAction()
