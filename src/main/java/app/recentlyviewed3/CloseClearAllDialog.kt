/*
 * A marker action; the reducer keeps the list and clears the dialog flag.
 */
package app.recentlyviewed3

object CloseClearAllDialog : RecentlyViewedAction()
