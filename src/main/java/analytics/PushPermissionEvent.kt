/*
 * Tracks the push permission prompt on the homepage. Showing the prompt emits a FEATURE_VIEWED
 * component view, and the user's answer emits FEATURE_INTERACTED with a label.
 */
package analytics

import de.draveria.android.dragonfly.domain.analytics.EventType
import de.draveria.android.dragonfly.domain.analytics.ScreenType

sealed class PushPermissionEvent(override val eventType: EventType) : TrackedEvent(
    eventType = eventType, screenType = ScreenType.HOMEPAGE
) {

    data object PushPermissionPromptViewed : PushPermissionEvent(EventType.FEATURE_VIEWED),
        ComponentViewEvent

    data class PushPermissionGranted(val granted: Boolean) :
        PushPermissionEvent(EventType.FEATURE_INTERACTED), LabeledEvent {
        /**
         * For example, granted = true is sent as "Accept" and false as "Reject".
         */
        override val label: String = if (granted) {
            "Accept"
        } else {
            "Reject"
        }
    }
}
