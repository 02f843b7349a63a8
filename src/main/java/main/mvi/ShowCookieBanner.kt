/*
 * Makes MainReducer set showCookieBanner; the reducer ignores its deeplink and referrer.
 */
package main.mvi

data class ShowCookieBanner(val deeplinkUrl: String? = null, val referrer: String? = null) : MainAction()
