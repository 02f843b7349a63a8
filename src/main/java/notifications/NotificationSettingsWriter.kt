/*
 * Declares a setter whose @Throws exposes SystemNotificationsDisabledException as a checked
 * exception to Java callers.
 */
package notifications

import de.draveria.shared.domain.notifications.SystemNotificationsDisabledException

interface NotificationSettingsWriter {

    @Throws(SystemNotificationsDisabledException::class)
    fun setNotificationsEnabled(enabled: Boolean)
}
