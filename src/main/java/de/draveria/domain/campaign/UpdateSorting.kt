/*
 * Action that carries the chosen Sorting for campaign details.
 */
package de.draveria.domain.campaign

import de.draveria.domain.entities.campaign.Sorting

data class UpdateSorting(val sorting: Sorting) : CampaignDetailsAction()
