package app.recentlyviewed3

/**
 * Hides the dialog only through the reducer's default, not a case of its own.
 */
object HideClearAllDialog : RecentlyViewedAction()
