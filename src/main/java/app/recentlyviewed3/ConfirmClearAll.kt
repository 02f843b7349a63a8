/*
 * A marker action; the reducer treats it through its default branches.
 */
package app.recentlyviewed3

object ConfirmClearAll : RecentlyViewedAction()
