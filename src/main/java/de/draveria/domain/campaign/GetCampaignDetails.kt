/*
 * Action requesting campaign details with the given sort order.
 */
package de.draveria.domain.campaign

import de.draveria.domain.entities.campaign.Sorting

data class GetCampaignDetails(val sorting: Sorting) : CampaignDetailsAction()
