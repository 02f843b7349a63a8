package analytics

/**
 * Marks an event reporting that a component (an overlay, a banner, a prompt) was viewed.
 */
sealed interface ComponentViewEvent : AnalyticsEvent
