/*
 * The only action that makes the reducer set showClearAllDialog to true.
 */
package app.recentlyviewed3

object ShowClearAllDialog : RecentlyViewedAction()
