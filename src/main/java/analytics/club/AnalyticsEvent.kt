package analytics.club

/**
 * An event that the Segment analytics tracker (AnalyticsTracker) accepts. Sealed: the Segment
 * mappers tell its kinds apart without an else branch.
 */
sealed interface AnalyticsEvent
