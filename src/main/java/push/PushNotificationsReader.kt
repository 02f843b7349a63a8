/*
 * Exposes the current push notification state by reading it from the notification settings
 * dependency.
 */
package push

import app.push.NotificationSettings
import de.draveria.android.dragonfly.domain.entities.notifications.PushNotificationsState

class PushNotificationsReader(private val brazeRepository: NotificationSettings) {
    fun getPushNotificationsState(): PushNotificationsState {
        return brazeRepository.getPushState()
    }
}
