package campaign

/**
 * Written as missing (CampaignViewModel is its caller): loads the Xmas banner of the campaign
 * with this slug.
 */
data class SetHeaderAction(val slug: String) : CampaignAction()
