package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import de.draveria.shared.domain.notifications.SystemNotificationsDisabledException

/**
 * The system's switch for the app's notifications: whether they are on, and, as the writer the push
 * setting's save goes through, a refusal to turn the app's notifications on while the system has
 * them off.
 */
class SystemNotificationSettings(private val context: Context) : NotificationSettingsWriter {

    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    override fun setNotificationsEnabled(enabled: Boolean) {
        if (enabled && !areNotificationsEnabled()) throw SystemNotificationsDisabledException()
    }
}
