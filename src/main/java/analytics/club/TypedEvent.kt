/*
 * Base for events with an optional event type and screen provider, both nullable.
 */
package analytics.club

import analytics.ClubEventProvider
sealed class TypedEvent(open val eventType: ClubEventProvider?, open val screenType: ClubScreenProvider?) : AnalyticsEvent
