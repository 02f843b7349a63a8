/*
 * A CurrentCampaignsAction carrying loaded CurrentCampaigns to be shown; equality compares
 * campaigns.
 */
package de.draveria.domain.campaign.cop

import de.draveria.domain.entities.campaign.CurrentCampaigns

data class ShowCurrentCampaigns(val campaigns: CurrentCampaigns) : CurrentCampaignsAction()
