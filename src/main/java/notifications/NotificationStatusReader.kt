/*
 * Read-only counterpart to NotificationSettingsWriter that reports whether notifications are
 * enabled.
 */
package notifications

interface NotificationStatusReader {

    fun isNotificationsEnabled(): Boolean
}
