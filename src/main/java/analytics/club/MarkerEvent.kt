package analytics.club

/**
 * A marker event without any properties of its own.
 */
sealed interface MarkerEvent : AnalyticsEvent
