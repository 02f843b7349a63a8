/*
 * Action that carries campaign details; mergeProducts is false unless it is passed.
 */
package de.draveria.domain.campaign

import de.draveria.domain.entities.campaign.CampaignDetails

data class UpdateCampaignDetails(
    val details: CampaignDetails,
    val mergeProducts: Boolean = false,
) : CampaignDetailsAction()
