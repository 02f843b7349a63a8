package app.recentlyviewed3

/**
 * The product at this position was removed from the stored recently viewed products.
 */
data class ProductRemoved(val position: Int) : RecentlyViewedAction()
