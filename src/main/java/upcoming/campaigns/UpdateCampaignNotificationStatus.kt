/*
 * Publishes a notification-enabled hint that lasts only until the next reduced action.
 */
package upcoming.campaigns

data class UpdateCampaignNotificationStatus(val isNotificationEnabled: Boolean): CampaignAction()
