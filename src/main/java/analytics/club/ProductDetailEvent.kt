package analytics.club

interface ProductDetailEvent : AnalyticsEvent {

    val sku: String

    val brand: String

    /**
     * A Float price is subject to binary rounding in decimal amounts.
     */
    val price: Float

    val name: String

    val stock: Int

    val category: String
}
