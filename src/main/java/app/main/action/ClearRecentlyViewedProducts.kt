package app.main.action

/**
 * Clears the recently viewed products (after a logout).
 */
object ClearRecentlyViewedProducts : HomeAction()
