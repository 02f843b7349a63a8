/*
 * Declares how CampaignUser notifications are saved, scheduled, cancelled and loaded per user and
 * country.
 */
package notifications2

import campaign2.CampaignUser

interface NotificationRepository {
    fun saveNotifications(notifications: List<CampaignUser>)
    fun scheduleNotification(upcomingNotification: CampaignUser)
    fun loadNotifications(userId: String, country: String): List<CampaignUser>
    fun cancelNotification(upcomingNotification: CampaignUser)
}
