package upcoming.campaigns

import de.draveria.domain.entities.campaign.Campaign

/**
 * The upcoming campaign to share; WelmeLinReducer holds it as the state's sharingCampaign until
 * ClearSharingCampaign.
 */
data class SetSharingCampaign(val campaign: Campaign) : CampaignAction()
