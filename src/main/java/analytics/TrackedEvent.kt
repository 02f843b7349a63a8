/*
 * Base for analytics events that carry an event type and a screen type, both open for subclasses
 * to override.
 */
package analytics

import de.draveria.android.dragonfly.domain.analytics.EventType
import de.draveria.android.dragonfly.domain.analytics.ScreenType

abstract class TrackedEvent(open val eventType: EventType, open val screenType: ScreenType) : AnalyticsEvent
