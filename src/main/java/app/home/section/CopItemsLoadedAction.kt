package app.home.section

import de.draveria.domain.entities.campaign.CurrentCampaigns

/**
 * The loaded current campaigns; the reducer takes their component list and server time.
 */
data class CopItemsLoadedAction(val content: CurrentCampaigns) : CurrentCampaignsAction()
