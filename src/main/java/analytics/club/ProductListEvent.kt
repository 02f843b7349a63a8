package analytics.club

interface ProductListEvent : AnalyticsEvent {

    /**
     * The Sku of the product
     */
    val productSku: String

    /**
     * Category
     */
    val category: String

    /**
     * List Id
     */
    val listId: String

    /**
     * Related search term
     */
    val searchTerm: String

    /**
     * Nullable, so an event may carry no list position at all.
     */
    val position: Int?

    val listName: String
}
