/*
 * Marks analytics events that also report a page URL string.
 */
package analytics.club

sealed interface PageUrl : AnalyticsEvent {
    val pageUrl: String
}
