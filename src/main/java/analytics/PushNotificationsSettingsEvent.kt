/*
 * Tracks the push notification toggle in account settings; every event is bound to the
 * MY_ACCOUNT_PUSH_NOTIFICATIONS screen.
 */
package analytics

import de.draveria.android.dragonfly.domain.analytics.EventType
import de.draveria.android.dragonfly.domain.analytics.ScreenType

sealed class PushNotificationsSettingsEvent(override val eventType: EventType) :
    TrackedEvent(eventType = eventType, screenType = ScreenType.MY_ACCOUNT_PUSH_NOTIFICATIONS) {

    data class ToggleInteracted(val pushNotificationsEnabled: Boolean) :
        PushNotificationsSettingsEvent(eventType = EventType.FEATURE_INTERACTED), LabeledEvent {
        /**
         * The label follows the flag: true gives the turn-on text and false the turn-off text,
         * both ending in "App settings".
         */
        override val label: String = if (pushNotificationsEnabled) {
            "Turn on - App settings"
        } else {
            "Turn off - App settings"
        }
    }

}
