/*
 * Contract for switching push on or off, reading push state, requesting permission and recording
 * tracking consent with its source.
 */
package app.push

import de.draveria.android.dragonfly.domain.entities.notifications.PushNotificationsState
import de.draveria.android.dragonfly.domain.permissions.CookieConsentSource

interface NotificationSettings {

    fun setPushEnabled(enabled: Boolean)

    fun getPushState(): PushNotificationsState

    fun requestPushPermission()

    fun setTrackingConsent(trackingEnabled: Boolean, source: CookieConsentSource)

}
