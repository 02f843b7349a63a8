/*
 * Sets the sorting, empties the products and raises the loading flag.
 */
package campaign

import de.draveria.domain.entities.campaign.Sorting

data class UpdateSorting(val sorting: Sorting) : CampaignAction()
