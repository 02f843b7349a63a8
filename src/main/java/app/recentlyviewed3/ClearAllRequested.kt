/*
 * A marker action with no data; the reducer keeps the products and resets every other field.
 */
package app.recentlyviewed3

object ClearAllRequested : RecentlyViewedAction()
