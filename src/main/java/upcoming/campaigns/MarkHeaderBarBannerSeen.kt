/*
 * Sets headerBarBannerSeen to true; no action in the reducer sets it back.
 */
package upcoming.campaigns

object MarkHeaderBarBannerSeen: CampaignAction()
