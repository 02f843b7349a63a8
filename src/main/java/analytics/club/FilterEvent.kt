package analytics.club

/**
 * A viewed product list: its label, page and the SKUs with their positions.
 */
sealed interface FilterEvent : AnalyticsEvent {

    val listLabel: String

    val pageLabel: String?

    val pageType: String?

    val productsSkusWithPosition: List<Pair<String, Int>>
}
