/*
 * Replaces the content section with matching id by a CampaignSection holding campaign.
 */
package app.home.section

import de.draveria.domain.entities.campaign.Campaign

data class ShowCampaign(val id: String, val campaign: Campaign) : CurrentCampaignsAction()
