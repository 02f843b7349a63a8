/*
 * A CurrentCampaignsAction carrying the Campaign list to be shown as WelmeLin.
 */
package de.draveria.domain.campaign.cop

import de.draveria.domain.entities.campaign.Campaign

data class ShowWelmeLin(val campaigns: List<Campaign>) : CurrentCampaignsAction()
