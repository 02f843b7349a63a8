package app.main.action

/**
 * Checks whether the cookie banner was seen, before the menu is shown.
 */
object LoadCookieBannerState : HomeAction()
