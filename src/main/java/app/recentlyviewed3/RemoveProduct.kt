package app.recentlyviewed3

/**
 * Asks to remove the product at this position of the list from the recently viewed products.
 */
data class RemoveProduct(val position: Int) : RecentlyViewedAction()
