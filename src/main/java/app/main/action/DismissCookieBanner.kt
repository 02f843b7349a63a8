/*
 * Any action other than CookieBannerShown, this included, leaves showCookieBanner false.
 */
package app.main.action

object DismissCookieBanner : HomeAction()
