/*
 * Tracks views of the reset-password overlay as FEATURE_VIEWED component events on
 * ScreenType.RESET_PASSWORD. The caller-given from screen is kept as a separate field.
 */
package analytics

import de.draveria.android.dragonfly.domain.analytics.EventType
import de.draveria.android.dragonfly.domain.analytics.ScreenType

sealed class ResetPasswordEvent(
    override val eventType: EventType,
    open val from: ScreenType,
) : TrackedEvent(eventType = eventType, screenType = ScreenType.RESET_PASSWORD) {

    data class OverlayViewed(override val from: ScreenType) :
        ResetPasswordEvent(eventType = EventType.FEATURE_VIEWED, from = from),
        ComponentViewEvent
}
