/*
 * Sets loading to true; the next action that isn't a loading action resets it.
 */
package app.recentlyviewed3

object ShowLoading : RecentlyViewedAction()
