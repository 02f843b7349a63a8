/*
 * Carries a banner id and optional name; the reducer leaves banner state unchanged.
 */
package upcoming.campaigns

data class DismissHeaderBarBanner(val bannerId: String, val bannerName: String?): CampaignAction()
