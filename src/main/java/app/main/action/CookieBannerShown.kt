/*
 * Reducing this action makes showCookieBanner true for that one state only.
 */
package app.main.action

object CookieBannerShown : HomeAction()
