package analytics.club

/**
 * A click on a product in a list: its members are the ones the events implementing it
 * (ClubEvent, ShopAnalyticsEvent.ProductClicked) override.
 */
sealed interface ProductListEvent : AnalyticsEvent {

    /**
     * The Sku of the product
     */
    val sku: String

    val clickSource: String?

    val variant: String?

    val pageLabel: String?

    /**
     * Nullable, so an event may carry no list position at all.
     */
    val position: Int?

    val pageType: String?
}
