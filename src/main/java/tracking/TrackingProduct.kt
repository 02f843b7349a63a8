package tracking

/**
 * A product as the trackers report it.
 */
class TrackingProduct
