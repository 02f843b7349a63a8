/*
 * Marks analytics events that carry an optional, possibly null, label.
 */
package analytics

sealed interface LabeledEvent : AnalyticsEvent {
    val label: String?
}
