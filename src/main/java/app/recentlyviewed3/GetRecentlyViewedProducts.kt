/*
 * A load request; with isFirstLoad true the reducer sets loading to true, and otherwise to false.
 */
package app.recentlyviewed3

data class GetRecentlyViewedProducts(val isFirstLoad: Boolean = false) : RecentlyViewedAction()
