package tracking

/**
 * A product as the trackers report it.
 */
class TrackingProduct(
    val productId: String,
    val currencyCode: String,
    val price: String?
)
