package analytics.club

/**
 * Holds one filter name and value alongside the full filter list.
 */
interface FilterEvent : AnalyticsEvent {

    val filterName: String

    val sortOrder: String

    val filterValue: String

    val filters: List<Pair<String, Int>>
}
