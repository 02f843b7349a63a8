package analytics

/**
 * Marks an event that the analytics tracker accepts.
 */
interface AnalyticsEvent
