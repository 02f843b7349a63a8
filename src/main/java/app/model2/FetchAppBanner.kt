package app.model2

/**
 * Loads the app banner.
 */
object FetchAppBanner : PdpAction()
