package campaign

/**
 * Written as missing (CampaignViewModel is its caller): asks for the current campaigns and marks
 * the one with this id as selected.
 */
data class SelectCurrentCampaign(val campaignId: String) : CampaignAction()
