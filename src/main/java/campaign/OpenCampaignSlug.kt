package campaign

/**
 * Written as missing (CampaignViewModel is its caller): opens the campaign with this slug.
 */
data class OpenCampaignSlug(val slug: String) : CampaignAction()
