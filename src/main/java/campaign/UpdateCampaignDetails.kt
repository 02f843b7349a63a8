/*
 * Delivers a details page; mergeProducts defaults to false, which replaces the product list.
 */
package campaign

import de.draveria.domain.entities.campaign.CampaignDetails

data class UpdateCampaignDetails(
    val details: CampaignDetails,
    val mergeProducts: Boolean = false
) : CampaignAction()
