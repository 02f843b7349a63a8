/*
 * Overwrites trackingAllowed unconditionally, unlike UpdateWelmeLinData, whose null flag keeps it.
 */
package upcoming.campaigns

data class UpdateTrackingDataSettings(val isTrackingAllowed: Boolean): CampaignAction()
