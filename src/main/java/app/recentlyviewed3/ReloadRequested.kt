package app.recentlyviewed3

/**
 * The reducer has no case for it, so loading, error, dialog and overlay all reset.
 */
object ReloadRequested : RecentlyViewedAction()
