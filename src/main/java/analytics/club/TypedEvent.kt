package analytics.club

import analytics.ClubEventProvider as EventType

/**
 * Both types are nullable; PlaceholderEvent passes null for each.
 */
sealed class TypedEvent(open val eventType: EventType?, open val screenType: ClubScreenProvider?) : AnalyticsEvent
