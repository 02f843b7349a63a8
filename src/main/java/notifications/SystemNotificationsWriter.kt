package notifications

import androidx.core.app.NotificationManagerCompat
import de.draveria.shared.domain.notifications.SystemNotificationsDisabledException

/** The system side of the app's push switch: it goes on only while the system lets the app post notifications. */
class SystemNotificationsWriter(private val notificationManager: NotificationManagerCompat) : NotificationSettingsWriter {

    override fun setNotificationsEnabled(enabled: Boolean) {
        if (enabled && !notificationManager.areNotificationsEnabled()) throw SystemNotificationsDisabledException()
    }
}
