package upcoming.campaigns

import de.draveria.domain.entities.campaign.Campaign

/**
 * An upcoming campaign opened from the list (WelmeLinStore tracks its name).
 */
data class CampaignOpened(val campaign: Campaign) : CampaignAction()
