/*
 * Action that requests campaign details reloaded with the given Sorting.
 */
package campaign

import de.draveria.domain.entities.campaign.Sorting

data class GetCampaignDetails(val sorting: Sorting) : CampaignAction()
