package campaign

import de.draveria.domain.entities.campaign.XmasBanner

/**
 * Written as missing: CampaignViewModel dispatches it with the loaded banner, CampaignReducer
 * keeps the banner for the state built from it.
 */
data class ShowXmasBanner(val xmasBanner: XmasBanner) : CampaignAction()
