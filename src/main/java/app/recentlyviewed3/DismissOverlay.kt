/*
 * A marker action; the reducer sets overlay to null because it isn't ShowOverlay.
 */
package app.recentlyviewed3

object DismissOverlay : RecentlyViewedAction()
