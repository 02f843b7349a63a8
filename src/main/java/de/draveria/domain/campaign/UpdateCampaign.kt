/*
 * Action that carries an updated campaign and a flag for refreshing the header.
 */
package de.draveria.domain.campaign

import de.draveria.domain.entities.campaign.Campaign

data class UpdateCampaign(
    val campaign: Campaign,
    val refreshHeader: Boolean,
) : CampaignDetailsAction()
