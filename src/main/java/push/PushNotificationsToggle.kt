/*
 * Forwards requests to enable or disable push to the notification settings dependency.
 */
package push

import app.push.NotificationSettings

class PushNotificationsToggle(private val brazeRepository: NotificationSettings) {
    fun setPushEnabled(enabled: Boolean) {
        brazeRepository.setPushEnabled(enabled)
    }
}
