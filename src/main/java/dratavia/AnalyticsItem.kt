package dratavia

/**
 * One logged analytics event, as the analytics debug log shows it: a title, subtitle and
 * description, and the event's screen name, category, action and label where it has them.
 */
data class AnalyticsItem(
    val title: String,
    val subtitle: String? = null,
    val description: String? = null,
    val screenName: String? = null,
    val eventCategory: String? = null,
    val eventAction: String? = null,
    val eventLabel: String? = null
)
