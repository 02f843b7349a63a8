/*
 * Cookie banner request with optional deeplink and referrer; MainReducer does not show the banner
 * for it.
 */
package main.mvi

data class GetCookieBanner(val deeplinkUrl: String? = null, val referrer: String? = null) : MainAction()
