package upcoming.campaigns

/**
 * A tap on the header bar banner of the upcoming campaigns (WelmeLinStore tracks the first one).
 */
data class TapBanner(val bannerName: String) : CampaignAction()
